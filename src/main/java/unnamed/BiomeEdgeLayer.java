/*
 * Rewrites a grid of integer cell values taken from the delegate source, picking one of three
 * rules by passing mode's ordinal through EnumOrdinalMap2. Two rules read each cell's four direct
 * neighbours from a source grid fetched one cell larger on every side, and change a single value
 * when a neighbour matches. The third keeps the grid size and, for some nonzero cells, sets random
 * bits 8 to 11. Each output array is borrowed from IntArrayPool with width * height entries and
 * returned as is.
 */
package unnamed;

public final class BiomeEdgeLayer extends RandomSource {

    private ScaledLabel parent;
    private StateKind mode;
    private InventorySerializer cache;

    /**
     * The long goes to the RandomSource constructor, source becomes the delegate every expandQuad
     * call reads from, and mode fixes which rule runs.
     */
    public BiomeEdgeLayer(long l, RandomSource source, StateKind mode) {
        super(l);
        this.delegate = source;
        this.mode = mode;
    }

    @Override
    public final int[] expandQuad(int x, int z, int width, int height) {
        // A mapped value other than 2 or 3 takes the default branch.
        switch (EnumOrdinalMap2.ordinalMap[mode.ordinal()]) {
            case 2: {
                // Shifting the request by -1 and widening it by 2 gives every output cell a full
                // ring of neighbours: for width 3 and height 2 the source is 5 by 4, and output
                // cell (0, 0) reads src[1 + 1 * 5] = src[6].
                int x0 = x - 1;
                int z0 = z - 1;
                int srcW = width + 1 + 1;
                int[] src = this.delegate.expandQuad(x0, z0, srcW, height + 1 + 1);
                int[] dst = IntArrayPool.borrowArray(width * height);

                for (int j = 0; j < height; ++j) {
                    for (int k = 0; k < width; ++k) {
                        int v;
                        if ((v = src[k + 1 + (j + 1) * srcW]) == 4) {
                            int north = src[k + 1 + (j + 1 - 1) * srcW];
                            int east = src[k + 1 + 1 + (j + 1) * srcW];
                            int west = src[k + 1 - 1 + (j + 1) * srcW];
                            int south = src[k + 1 + (j + 1 + 1) * srcW];
                            boolean isRare;
                            // Only orthogonal neighbours count, and they are read from src, so a
                            // cell changed earlier never affects its neighbours in the same call.
                            if ((isRare = north == 1 || east == 1 || west == 1 || south == 1) || north == 2 || east == 2 || west == 2 || south == 2) {
                                v = 3;
                            }
                        }

                        dst[k + j * width] = v;
                    }
                }

                int[] result;
                return result = dst;
            }
            case 3: {
                int[] src = this.delegate.expandQuad(x, z, width, height);
                int[] dst = IntArrayPool.borrowArray(width * height);

                for (int j = 0; j < height; ++j) {
                    for (int k = 0; k < width; ++k) {
                        // Called with the cell's absolute coordinates before any draw for that
                        // cell.
                        this.mix((long) (k + x), (long) (j + z));
                        int v;
                        if ((v = src[k + j * width]) != 0 && this.nextInt(13) == 0) {
                            // Addition binds tighter than the shift, so a draw of 4 gives 5 << 8 =
                            // 1280, which passes the 3840 mask unchanged, and a cell value of 7
                            // becomes 1287.
                            v |= (this.nextInt(15) + 1 << 8) & 3840;
                        }

                        dst[k + j * width] = v;
                    }
                }

                int[] result;
                return result = dst;
            }
            default: {
                int x0 = x - 1;
                int z0 = z - 1;
                int srcW = width + 1 + 1;
                int[] src = this.delegate.expandQuad(x0, z0, srcW, height + 1 + 1);
                int[] dst = IntArrayPool.borrowArray(width * height);

                for (int j = 0; j < height; ++j) {
                    for (int k = 0; k < width; ++k) {
                        this.mix((long) (k + x), (long) (j + z));
                        int v;
                        if ((v = src[k + 1 + (j + 1) * srcW]) == 1) {
                            int north = src[k + 1 + (j + 1 - 1) * srcW];
                            int east = src[k + 1 + 1 + (j + 1) * srcW];
                            int west = src[k + 1 - 1 + (j + 1) * srcW];
                            int south = src[k + 1 + (j + 1 + 1) * srcW];
                            boolean isRare;
                            // Same scheme as case 2 with other values: a 1 touching a 3 or 4
                            // becomes 2, and every other cell is copied.
                            if ((isRare = north == 3 || east == 3 || west == 3 || south == 3) || north == 4 || east == 4 || west == 4 || south == 4) {
                                v = 2;
                            }
                        }

                        dst[k + j * width] = v;
                    }
                }

                int[] result;
                return result = dst;
            }
        }
    }
}
