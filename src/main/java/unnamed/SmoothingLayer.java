/*
 * Builds a width-by-depth grid of biome ids from the parent source's grid, turning some cells into
 * edge, shore or substitute ids depending on their four direct neighbours; diagonal cells are
 * never read. expandQuad asks the parent for an area padded by one cell and visits cells row by
 * row. For each cell it passes the world coordinates to mix, then picks exactly one branch from
 * the centre's id or biome class. setEdgeCell, the static tests isAllowedNeighbor and
 * isBorderCell, and the inherited isPlainValue decide each neighbour case, and the returned array
 * is borrowed from IntArrayPool.
 */
package unnamed;

public final class SmoothingLayer extends RandomSource
{
    private PositionPacket2 seedMapper;
    private PathNavigator blockLookup;
    private PayloadJsonAdapter biomeLookup;
    private Generator chunkCache;
    private ChunkHolder2 nodeBuffer;
    /**
     * True only for a registered biome that is a StainedClayBiome (mesa); unknown ids give false.
     */
    private static boolean isBorderCell(int biomeId)
    {
        if (Biome.getById(biomeId) != null && Biome.getById(biomeId) instanceof StainedClayBiome)
        {
            return true;
        }

        return false;
    }
    public SmoothingLayer(long seed, RandomSource parent)
    {
        // The parent must be set before expandQuad runs, since every call reads the padded grid
        // from delegate; a null parent makes the first call throw a NullPointerException.
        super(seed);
        super.delegate = parent;
    }
    /**
     * Accepts JungleBiome-class (jungle) biomes, jungle edge, jungle, jungle hills, forest, taiga and any id that
     * isPlainValue accepts; every other id blocks a special centre.
     */
    private static boolean isAllowedNeighbor(int biomeId)
    {
        if ((Biome.getById(biomeId) != null && Biome.getById(biomeId).getBiomeClass() == JungleBiome.class) || biomeId == Biome.biome23.id)
        {
            return true;
        }
        else if (biomeId != Biome.biome21.id && biomeId != Biome.biome22.id)
        {
            if (biomeId == Biome.biome4.id || biomeId == Biome.biome5.id)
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
        // Holds one entry per output cell, indexed dx + dz * width; when width or depth is zero
        // the array is empty and the loops below do nothing.
        int[] result = IntArrayPool.borrowArray( width * depth);

        for (int dz = 0; dz < depth; ++dz)
        {
            for (int dx = 0; dx < width; ++dx)
            {
                // Called once per cell with the world coordinates (x + dx, z + dz) before any
                // branch, so it runs the same number of times whichever branches the cells take.
                this.mix((long) (dx + x), (long) (dz + z));

                int center;
                // Parent rows are width + 2 long and shifted by one, so for width 4 the cell at dx
                // 0, dz 0 reads parent index 1 + 1 * 6 = 7, its north neighbour 1, south 13, west
                // 6 and east 8.
                Biome biome = Biome.getById(center = parentInts[dx + 1 + (dz + 1) * (width + 2)]);
                
                // The mushroom island id is tested before the null checks on the biome, so it never
                // reaches the later branches.
                if (center == Biome.biome14.id)
                {
                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // Any ocean neighbour turns a mushroom island cell into mushroom island shore.
                    if (north != Biome.biome0.id && east != Biome.biome0.id && west != Biome.biome0.id && south != Biome.biome0.id)
                    {
                        result[dx + dz * width] = center;
                    }
                    else
                    {
                        result[dx + dz * width] = Biome.biome15.id;
                    }
                }
                else if (biome != null && biome.getBiomeClass() == JungleBiome.class)
                {
                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // A disallowed neighbour gives jungle edge. Otherwise any plain neighbour gives
                    // beach, and the centre stays only when no neighbour is plain.
                    if (isAllowedNeighbor(north) && isAllowedNeighbor(east) && isAllowedNeighbor(west) && isAllowedNeighbor(south))
                    {
                        if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            result[dx + dz * width] = Biome.biome16.id;
                        }
                    }
                    else
                    {
                        result[dx + dz * width] = Biome.biome23.id;
                    }
                }
                else if (center == Biome.biome3.id || center == Biome.biome34.id || center == Biome.biome20.id)
                {
                    setEdgeCell(parentInts, result, dx, dz, width, center, Biome.biome25.id);
                }
                else if (biome != null && biome.disallowSpawn)
                {
                    setEdgeCell(parentInts, result, dx, dz, width, center, Biome.biome26.id);
                }
                else if (center != Biome.biome37.id && center != Biome.biome38.id)
                {
                    // These four ids are copied unchanged without looking at neighbours.
                    if (center == Biome.biome0.id || center == Biome.biome24.id || center == Biome.biome7.id || center == Biome.biome6.id)
                    {
                        result[dx + dz * width] = center;
                    }
                    else
                    {
                        int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                        int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                        int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                        int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                        // Same rule as the jungle branch once its neighbours pass: any plain
                        // neighbour gives biome16.
                        if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            result[dx + dz * width] = Biome.biome16.id;
                        }
                    }
                }
                else
                {

                    int north = parentInts[dx + 1 + (dz + 1 - 1) * (width + 2)];
                    int east = parentInts[dx + 1 + 1 + (dz + 1) * (width + 2)];
                    int west = parentInts[dx + 1 - 1 + (dz + 1) * (width + 2)];
                    int south = parentInts[dx + 1 + (dz + 1 + 1) * (width + 2)];

                    // For mesa and mesa plateau centres, any plain neighbour keeps the centre. Otherwise
                    // the centre is kept only when all four neighbours are border cells, and
                    // becomes desert if not.
                    if (!isPlainValue(north) && !isPlainValue(east) && !isPlainValue(west) && !isPlainValue(south))
                    {
                        if (isBorderCell(north) && isBorderCell(east) && isBorderCell(west) && isBorderCell(south))
                        {
                            result[dx + dz * width] = center;
                        }
                        else
                        {
                            // For example, a neighbourhood with no plain cell whose east cell is
                            // not a StainedClayBiome turns the centre into biome2.
                            result[dx + dz * width] = Biome.biome2.id;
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
     * Writes one result cell from the padded parent grid, using the same indexing as expandQuad. A
     * plain centre is kept; otherwise a centre with any plain neighbour becomes edgeId. For
     * example, a non-plain centre whose west neighbour is plain becomes biome25 when called from
     * the three-id branch.
     */
    private static void setEdgeCell(int[] parentInts, int[] result, int dx, int dz, int width, int center, int edgeId)
    {
        // Checked first, so a plain centre never reads its neighbours.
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
