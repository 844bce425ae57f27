package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A world of air kept in maps of blocks and metadata. */
class AirWorld extends World {
    final Map<Long, Block> blocks = new HashMap<Long, Block>();
    final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    final List<Entity> standing = new ArrayList<Entity>();
    final List<Entity> added = new ArrayList<Entity>();

    AirWorld() {
        super(new NullFileSource(), "", WorldProvider.createForDimension(0), new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler());
    }

    static long key(int x, int y, int z) { return ((long) x & 0xFFFFF) << 28 | ((long) z & 0xFFFFF) << 8 | y; }

    @Override protected ChunkManager createChunkProvider() { return null; }
    @Override public Entity getEntityById(int id) { return null; }
    @Override public int getMaxLightLevel() { return 0; }
    @Override public boolean isAreaLoaded(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) { return true; }
    @Override protected boolean chunkExists(int chunkX, int chunkZ) { return false; }
    @Override public boolean addEntity(Entity entity) { return this.added.add(entity); }
    @Override public List getEntitiesWithinBox(Entity except, BoundingBox box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity entity : this.standing) {
            if (entity != except && entity.boundingBox.intersectsWith(box)) {
                found.add(entity);
            }
        }
        return found;
    }
    @Override public Block getBlockState(int x, int y, int z) {
        Block block = this.blocks.get(key(x, y, z));
        return block != null ? block : Blocks.air;
    }
    @Override public int getBlockMetadata(int x, int y, int z) {
        Integer meta = this.metas.get(key(x, y, z));
        return meta != null ? meta : 0;
    }
    @Override public boolean setBlock(int x, int y, int z, Block block, int meta, int flags) {
        this.blocks.put(key(x, y, z), block);
        this.metas.put(key(x, y, z), meta);
        return true;
    }
    @Override public boolean setBlockWithFlags(int x, int y, int z, int meta, int flags) {
        this.metas.put(key(x, y, z), meta);
        return true;
    }
}
