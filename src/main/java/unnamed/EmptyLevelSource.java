/*
 * Presents a chunk at fixed coordinates that holds nothing. Every block read answers air, with
 * zero metadata, light and opacity, and no block entity. Block writes and entity or block-entity
 * changes are accepted and then discarded, and the height-map and lighting passes do nothing, so
 * what callers can read never changes. The chunk reports itself empty and never asks to be saved;
 * only its random source depends on the world seed and its position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class EmptyLevelSource extends Chunk {

    private GiantTreeFeature red;
    private LivingEntity treeFeature;
    private CommandSender tileEntityHandler;
    private ChunkStorage chunkStorage;

    public EmptyLevelSource(World level, int i, int j) {
        super(level, i, j);
    }

    @Override
    public final boolean isChunkAt(int i, int j) {
        // True only for this chunk's own coordinates: a chunk built with i=3, j=-2 matches only
        // the pair (3, -2).
        return i == xPosition && j == zPosition;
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
    public final int getBlockMetadata(int i, int j, int k) {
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

    /**
     * Not an override, and it answers false, the opposite of the two-argument isEmptyBetween
     * below.
     */
    public final boolean isEmptyBetween(int i, int j, int k, int l) {
        return false;
    }

    @Override
    public final boolean needsSave(boolean flag) {
        // False whatever the flag, so a save pass never writes this chunk.
        return false;
    }

    @Override
    public final int getBlockOpacity(int i, int j, int k) {
        return 0;
    }

    @Override
    public final boolean setBlockAndMetadata(int i, int j, int k, Block tile, int l) {
        // Reports success although nothing is stored, so a later getBlockState at the same spot
        // still returns air.
        return true;
    }

    @Override
    public final void generateHeightMapSimple() {
    }

    @Override
    public final int getLightFor(LightType il, int i, int j, int k) {
        return 0;
    }

    @Override
    public final void setLightFor(LightType il, int i, int j, int k, int l) {
    }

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
    public final void onChunkUnload() {
    }

    @Override
    public final void removeEntity(Entity entity) {
    }

    @Override
    public final void removeTileEntity(int i, int j, int k) {
    }

    @Override
    public final void addTileEntityAt(int i, int j, int k, BlockEntity tileEntity) {
    }

    @Override
    public final boolean isAboveHeightMap(int i, int j, int k) {
        return false;
    }

    @Override
    public final void onChunkLoad() {
    }

    @Override
    public final void addTileEntity(BlockEntity tileEntity) {
    }

    @Override
    public final void getEntitiesOfClass(Class aClass, BoundingBox aabb, List list, EntityFilter entityFilter) {
    }

    @Override
    public final void getEntitiesInAABBExcluding(Entity entity, BoundingBox aabb, List list, EntityFilter entityFilter) {
    }

    @Override
    public final boolean isEmptyBetween(int i, int j) {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    /**
     * Because ^ binds looser than +, the whole sum is XORed with l. With world seed S at chunk (1,
     * 0) the seed is (S + 4987142 + 5947611) ^ l, which is (S + 10934753) ^ l.
     */
    @Override
    public final Random createRandom(long l) {
        // Seed derived from the world seed and the chunk coordinates
        return new Random(world.worldInfo.getSeed() + xPosition * xPosition * 4987142 + xPosition * 5947611 + zPosition * zPosition * 4392871L + zPosition * 389711 ^ l);
    }
}
