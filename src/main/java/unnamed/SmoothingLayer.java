package unnamed;

/**
 * Replaces each cell using its own parent value and its four direct neighbours; the first matching
 * branch in expandQuad decides the cell.
 */
public final class SmoothingLayer extends IntLayer
{
    private PositionPacket2 seedMapper;
    private PathNavigator blockLookup;
    private PayloadJsonAdapter biomeLookup;
    private Generator chunkCache;
    private ChunkHolder2 nodeBuffer;
    /**
     * True only for a registered biome that is a BorderBiome; unknown ids give false.
     */
    private static boolean isBorderCell(int biomeId)
    {
        if (Biome.getBiome(biomeId) != null && Biome.getBiome(biomeId) instanceof BorderBiome)
        {
            return true;
        }

        return false;
    }
    /**
     * The parent becomes the delegate that expandQuad reads from, so it must not be null.
     */
    public SmoothingLayer(long seed, IntLayer parent)
    {
        super(seed);
        super.delegate = parent;
    }
    /**
     * Accepts SpecialBiome-class biomes, lake, ice, snow, beach, mushroom and any id that
     * isPlainValue accepts; every other id blocks a special centre.
     */
    private static boolean isAllowedNeighbor(int biomeId)
    {
        if ((Biome.getBiome(biomeId) != null && Biome.getBiome(biomeId).getBiomeClass() == SpecialBiome.class) || biomeId == Biome.lakeBiome.id)
        {
            return true;
        }
        else if (biomeId != Biome.iceBiome.id && biomeId != Biome.snowBiome.id)
        {
            if (biomeId == Biome.beachBiome.id || biomeId == Biome.mushroomBiome.id)
            {
                return true;
            }
            else
            {
                if (isPlainValue(biomeId))
                {
                    return true;
                }

                return false;
            }
        } else
        {
            return true;
        }
    }
    @Override
    public final int[] expandQuad(int x, int z, int width, int depth)
    {
        // The parent area is padded by one cell on each side so every cell has four neighbours.
        int[] parentInts = this.delegate.expandQuad(x - 1, z - 1, width + 2, depth + 2);
        // Every branch below writes its cell exactly once, so the borrowed array needs no
        // clearing.
        int[] result = IntArrays.borrowArray( width * depth);

        for (int dz = 0; dz < depth; ++dz)
        {
            for (int dx = 0; dx < width; ++dx)
            {
                // Mixing uses world coordinates, not the window-relative dx and dz.
                this.mix((long) (dx + x), (long) (dz + z));

                int center;
                // Parent rows are width + 2 wide and the centre sits at (dx + 1, dz + 1). With
                // width 4, cell (0, 0) reads index 7, with north 1, west 6, east 8 and south 13.
                Biome biome = Biome.getBiome(center = parentInts[dx + 1 + (dz + 1) * (width + 2)]);
                
                // The unknown id is tested before the null checks on the biome, so it never
                // reaches the later branches.
                if (center == Biome.unknownBiome.id)
                {
                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // Any ocean neighbour turns an unknown cell into tundra.
                    if (north != Biome.oceanBiome.id && east != Biome.oceanBiome.id && west != Biome.oceanBiome.id && south != Biome.oceanBiome.id)
                    {
                        result[dx + dz * width] = center;
                    }
                    else
                    {
                        result[dx + dz * width] = Biome.tundraBiome.id;
                    }
                }
                else if (biome != null && biome.getBiomeClass() == SpecialBiome.class)
                {
                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // A disallowed neighbour gives lake. Otherwise any plain neighbour gives
                    // plains, and the centre stays only when no neighbour is plain.
                    if (isAllowedNeighbor(north) && isAllowedNeighbor(east) && isAllowedNeighbor(west) && isAllowedNeighbor(south))
                    {
                        if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            result[dx + dz * width] = Biome.plainsBiome.id;
                        }
                    }
                    else
                    {
                        result[dx + dz * width] = Biome.lakeBiome.id;
                    }
                }
                else if (center == Biome.mountainBiome.id || center == Biome.forestBiome.id || center == Biome.taigaBiome.id)
                {
                    setEdgeCell(parentInts, result, dx, dz, width, center, Biome.mesaBiome.id);
                }
                else if (biome != null && biome.edgeTransition)
                {
                    setEdgeCell(parentInts, result, dx, dz, width, center, Biome.desertBiome.id);
                }
                else if (center != Biome.lowBiome.id && center != Biome.savannaBiome.id)
                {
                    // These water and swamp ids are never changed by their neighbours.
                    if (center == Biome.oceanBiome.id || center == Biome.deepOceanBiome.id || center == Biome.riverBiome.id || center == Biome.swampBiome.id)
                    {
                        result[dx + dz * width] = center;
                    }
                    else
                    {
                        int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                        int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                        int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                        int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                        if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            result[dx + dz * width] = Biome.plainsBiome.id;
                        }
                    }
                }
                else
                {

                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // For low and savanna centres, any plain neighbour keeps the centre. Otherwise
                    // the centre is kept only when all four neighbours are border cells, and
                    // becomes hill if not.
                    if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                    {
                        if (isBorderCell(north) && isBorderCell(east) && isBorderCell(west) && isBorderCell(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            result[dx + dz * width] = Biome.hillBiome.id;
                        }
                    }
                    else
                    {
                        result[dx + dz * width] = center;
                    }
                }
            }
        }

        return result;
    }
    /**
     * A centre that is itself plain stays. Otherwise any plain neighbour replaces it with edgeId.
     */
    private static void setEdgeCell(int[] parentInts, int[] result, int dx, int dz, int width, int center, int edgeId)
    {
        if (isPlainValue(center))
        {
            result[dx + dz * width] = center;
        }
        else
        {
            int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
            int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
            int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
            int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

            if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
            {
                result[dx + dz * width] = center;
            }
            else
            {
                result[dx + dz * width] = edgeId;
            }
        }
    }
}
