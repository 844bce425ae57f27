package unnamed;

/**
 * Read access to blocks, metadata, light, biomes and power by position. A world and a cache of its
 * chunks both answer it.
 */
public interface BlockAccess
{
    Block getBlockState(int x, int y, int z);

    BlockEntity getTileEntity(int x, int y, int z);

    int getCombinedLight(int x, int y, int z, int minBlockLight);

    int getBlockMetadata(int x, int y, int z);

    boolean isAirBlock(int x, int y, int z);

    Biome getBiome(int x, int z);

    int getPower(int x, int y, int z, int side);

    default Block getBlock(int x, int y, int z)
    {
        return this.getBlockState(x, y, z);
    }

    default Block getBlockAt(int x, int y, int z)
    {
        return this.getBlockState(x, y, z);
    }

    default int getMetadata(int x, int y, int z)
    {
        return this.getBlockMetadata(x, y, z);
    }

    default int getMetadataAt(int x, int y, int z)
    {
        return this.getBlockMetadata(x, y, z);
    }

    default BlockEntity getBlockEntity(int x, int y, int z)
    {
        return this.getTileEntity(x, y, z);
    }

    default Biome getBiomeGenForCoords(int x, int z)
    {
        return this.getBiome(x, z);
    }

    default int getPackedLight(int x, int y, int z, int minBlockLight)
    {
        return this.getCombinedLight(x, y, z, minBlockLight);
    }

    default int getLightValue(int x, int y, int z, int minBlockLight)
    {
        return this.getCombinedLight(x, y, z, minBlockLight);
    }

    default int getStrongPower(int x, int y, int z, int side)
    {
        return this.getPower(x, y, z, side);
    }
}
