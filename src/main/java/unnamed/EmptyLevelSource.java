package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Placeholder chunk that reads as all air with zero light and ignores every write and entity. Its
 * storage fields are never assigned here.
 */
public final class EmptyLevelSource extends Chunk {

    private GiantTreeFeature red;
    private LivingEntity treeFeature;
    private TileEntityHandler tileEntityHandler;
    private ChunkStorage chunkStorage;

    public EmptyLevelSource(World level, int i, int j) {
        super(level, i, j);
    }

    @Override
    public final boolean isChunkAt(int i, int j) {
        // Answers true only for its own coordinates.
        return i == chunkX && j == chunkZ;
    }

    @Override
    public final Block getBlockState(int i, int j, int k) {
        return Blocks.AIR;
    }

    @Override
    public final int getLightSubtracted(int i, int j, int k, int l) {
        return 0;
    }

    @Override
    public final int getHeightMap(int i, int j, int k) {
        return 0;
    }

    @Override
    public final BlockEntity getTileEntity(int i, int j, int k) {
        return null;
    }

    @Override
    public final void generateHeightMap() {
    }

    @Override
    public final void recheckSkyLight() {
    }

    @Override
    public final boolean isEmptyBetween(int i, int j, int k, int l) {
        return false;
    }

    /**
     * Never saved, since it holds no data.
     */
    @Override
    public final boolean needsSave(boolean flag) {
        return false;
    }

    @Override
    public final int getBlockOpacity(int i, int j) {
        return 0;
    }

    @Override
    public final boolean isAboveHeightMap(int i, int j, int k, Block tile, int l) {
        return true;
    }

    @Override
    public final void updateLightIfNeeded() {
    }

    @Override
    public final int getLightFor(LightTask il, int i, int j, int k) {
        return 0;
    }

    @Override
    public final void setLightFor(LightTask il, int i, int j, int k, int l) {
    }

    @Override
    public final int getHeightValue(int i, int j, int k) {
        return 255;
    }

    @Override
    public final void addEntity(Entity entity) {
    }

    @Override
    public final void removeEntity(Entity entity, int i) {
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onLoad(Entity entity) {
    }

    @Override
    public final void removeTileEntity(int i, int j, int k) {
    }

    @Override
    public final void setTileEntity(int i, int j, int k, BlockEntity tileEntity) {
    }

    @Override
    public final boolean isEmptyAt(int i, int j, int k) {
        return false;
    }

    @Override
    public final void onChunkLoad() {
    }

    @Override
    public final void addTileEntity(BlockEntity tileEntity) {
    }

    @Override
    public final void collectEntitiesOfClass(Class aClass, BoundingBox aabb, List list, EntityFilter entityFilter) {
    }

    @Override
    public final void loadEntities(Entity entity, BoundingBox aabb, List list, EntityFilter entityFilter) {
    }

    @Override
    public final boolean isReadyToTick(int i, int j) {
        return true;
    }

    @Override
    public final boolean isLit() {
        return true;
    }

    @Override
    public final Random createRandom(long l) {
        // Seed derived from the world seed and the chunk coordinates
        return new Random(world.worldSettings.getSeed() + chunkX * chunkX * 4987142 + chunkX * 5947611 + chunkZ * chunkZ * 4392871L + chunkZ * 389711 ^ 0x3ad8025fL);
    }
}
