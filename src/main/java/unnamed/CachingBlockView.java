/*
 * Caches block lookups and light values for a 20-block cube of positions, and falls back to the
 * wrapped world for anything outside the cube or when no cache arrays are held. The 8000-entry
 * arrays come from shared static pools. reset obtains and clears them, and release hands them
 * back. After release, every call goes straight to the world until reset runs again. Light
 * computation reads block opacity through the block cache, so both caches fill together.
 */
package unnamed;

import java.util.Arrays;

public final class CachingBlockView extends ChunkCache
{
    /**
     * The World given to the constructor, which answers every cache miss and every lookup outside
     * the cube.
     */
    private BlockAccess delegate;
    private Block[] blocks;
    private int[] lightCache;
    /**
     * Set to 8000, which is 20 * 20 * 20: one slot for each position of the cube indexed by
     * cacheIndex.
     */
    private static int CACHE_SIZE;
    private RailBlock conductor;
    private static ComponentArrayPool intPool;
    private IntVector3 origin;
    private static ComponentArrayPool blockPool;
    private SoundPlayer player;
    private CaveGenerator2 caveGenerator;
    
    static {
        CachingBlockView.intPool = new ComponentArrayPool((Class)Integer.TYPE, 16);
        CachingBlockView.CACHE_SIZE = 8000;
        CachingBlockView.blockPool = new ComponentArrayPool(Block.class, 16);
    }
    
    public final void reset() {
        // Arrays already held are kept across resets and only cleared again, so a repeated reset
        // does not ask the pool for new ones.
        if (this.lightCache == null) {
            this.lightCache = (int[])(Object)(int[])CachingBlockView.intPool.obtainArray(CachingBlockView.CACHE_SIZE);
        }
        // -1 marks a light slot as not yet computed.
        Arrays.fill(this.lightCache, -1);
        if (this.blocks == null) {
            this.blocks = (Block[])(Object)(Block[])CachingBlockView.blockPool.obtainArray(CachingBlockView.CACHE_SIZE);
        }
        // null marks a block slot as not yet fetched, and this also wipes entries left in a pooled
        // array by an earlier use.
        Arrays.fill((Object[])this.blocks, (Object)null);
    }
    
    @Override
    public final int getLightValue(final int n, final int n2, final int n3, final int n4) {
        if (this.lightCache == null) {
            return this.computeLight(n, n2, n3, n4);
        }
        // cacheIndex returns -1 for positions outside the cube, and the range check then sends
        // them to computeLight without caching.
        final int cacheIndex = this.cacheIndex(n, n2, n3);
        if (cacheIndex < 0 || cacheIndex >= this.lightCache.length) {
            return this.computeLight(n, n2, n3, n4);
        }
        int n5;
        if ((n5 = this.lightCache[cacheIndex]) == -1) {
            n5 = this.computeLight(n, n2, n3, n4);
            this.lightCache[cacheIndex] = n5;
        }
        return n5;
    }
    
    private int computeLight(final int n, final int n2, final int n3, final int n4) {
        int lightValue = this.delegate.getLightValue(n, n2, n3, n4);
        // Opacity is read through getBlockAt, so it is cached too. Only non-opaque blocks are
        // passed to LightEngine, and only when ConfigFlags enables dynamic lights.
        if (ConfigFlags.isDynamicLights() && !this.getBlockAt(n, n2, n3).isOpaqueCube()) {
            lightValue = LightEngine.computeBrightness(n, n2, n3, lightValue);
        }
        return lightValue;
    }
    
    @Override
    public final Block getBlockAt(final int n, final int n2, final int n3) {
        if (this.blocks == null) {
            return this.delegate.getBlockAt(n, n2, n3);
        }
        final int cacheIndex = this.cacheIndex(n, n2, n3);
        if (cacheIndex < 0 || cacheIndex >= this.blocks.length) {
            return this.delegate.getBlockAt(n, n2, n3);
        }
        Block blockAt;
        if ((blockAt = this.blocks[cacheIndex]) == null) {
            blockAt = this.delegate.getBlockAt(n, n2, n3);
            this.blocks[cacheIndex] = blockAt;
        }
        return blockAt;
    }
    
    // Index into the 20x20x20 cache around the origin, or -1 when outside of it
    private int cacheIndex(final int n, final int n2, final int n3) {
        final int x = n - this.origin.blockX;
        final int y = n2 - this.origin.blockY;
        final int z = n3 - this.origin.blockZ;
        if (x < 0 || y < 0 || z < 0 || x >= 20 || y >= 20 || z >= 20) {
            return -1;
        }
        // Slots are laid out with x first, then z, then y. For example, an offset of (1, 2, 3)
        // from the origin gives 1*400 + 3*20 + 2 = 462.
        return x * 20 * 20 + z * 20 + y;
    }
    
    public final void release() {
        CachingBlockView.intPool.release(this.lightCache);
        // Nulling the fields makes later lookups bypass the cache instead of writing into arrays
        // that are back in the pool.
        this.lightCache = null;
        CachingBlockView.blockPool.release(this.blocks);
        this.blocks = null;
    }
    
    public CachingBlockView(final World delegate, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7) {
        super(delegate, n, n2, n3, n4, n5, n6, n7);
        this.delegate = delegate;
        // The origin is shifted back by n7 on every axis, so (n, n2, n3) sits n7 blocks into the
        // cube. For example, n = 100 and n7 = 2 give origin x 98.
        this.origin = new IntVector3(n - n7, n2 - n7, n3 - n7);
    }
}
