/*
 * Grows a small tree with a leaf canopy and hanging vines. generate picks a height of 5 to 8 and
 * sinks the base through ground-material blocks. It then checks a clearance volume and requires
 * grass or dirt underneath. Only after that does it write anything: first the block below becomes
 * dirt, then the canopy, then the trunk, then vines hung from the canopy leaves. setLogBlock,
 * despite its name, places Blocks.vine, and the vine pass uses it for every strand.
 */
package unnamed;

import java.util.Random;

public final class LargeOakTreeGenerator extends Feature
{
    private NamedSerializable rootPlacer;
    private ModeCommand logPlacer;
    private ServerAddress leafPlacer;

    /**
     * Places the block and then continues straight down while each next block below is air. With
     * air from 70 down to 60, calling it at y = 70 fills 70 through 66, five blocks in all. The
     * strand stops at the first non-air block.
     */
    private void setLogBlock(final World world, final int x, int y, final int z, final int metadata) {
        this.setBlock(world, x, y, z, Blocks.vine, metadata);
        // extends downwards through air, at most four more blocks
        for (int remaining = 4; world.getBlockState(x, --y, z).mapColor == Block2.airMaterial && remaining > 0; --remaining) {
            this.setBlock(world, x, y, z, Blocks.vine, metadata);
        }
    }

    public LargeOakTreeGenerator() {
        super(false);
    }

    @Override
    public final boolean generate(final World world, final Random random, int x, int y, int z) {
        // nextInt(4) yields 0 to 3, so height is 5, 6, 7 or 8.
        final int height = random.nextInt(4) + 5;
        // sink the base down through any ground-material column below
        for (Block below = world.getBlockState(x, y - 1, z); below.mapColor == Block2.groundMaterial; below = world.getBlockState(x, y - 1, z)) {
            --y;
        }
        boolean canGrow = true;
        // Rejects bases below 1 and trees whose top layer, y + height + 1, would pass 256.
        if (y < 1 || y + height + 1 > 256) {
            return false;
        }
        // Scans layers from the base up to one above the trunk, widening the footprint as it goes.
        // With y = 64 and height 5 that is layers 64 to 70. Layer 64 checks radius 0. Layers 65 to
        // 67 check radius 1. Layers 68 to 70 check radius 3, which covers the canopy.
        for (int layerY = y; layerY <= y + 1 + height; ++layerY) {
            int radius = 1;
            if (layerY == y) {
                radius = 0;
            }
            if (layerY >= y + 1 + height - 2) {
                radius = 3;
            }
            // Both loops test canGrow, so the scan stops at the first blocking block.
            for (int checkX = x - radius; checkX <= x + radius && canGrow; ++checkX) {
                for (int checkZ = z - radius; checkZ <= z + radius && canGrow; ++checkZ) {
                    if (layerY >= 0 && layerY < 256) {
                        final Block existing = world.getBlockState(checkX, layerY, checkZ);
                        final Block current = existing;
                        final Block currentAlias = existing;
                        // Air and leaves-material blocks are always allowed. Water blocks the tree
                        // only above the base layer. Any other block fails the check.
                        if (existing.mapColor != Block2.airMaterial) {
                            final Block currentCopy = current;
                            if (current.mapColor != Block2.leavesMaterial) {
                                if (current == Blocks.water || current == Blocks.flowingWater) {
                                    if (layerY > y) {
                                        canGrow = false;
                                    }
                                }
                                else {
                                    canGrow = false;
                                }
                            }
                        }
                    }
                    else {
                        canGrow = false;
                    }
                }
            }
        }
        if (!canGrow) {
            return false;
        }
        final Block ground = world.getBlockState(x, y - 1, z);
        // The block under the base must be grass or dirt, and it is overwritten with dirt before
        // anything else is placed.
        if ((ground == Blocks.grass || ground == Blocks.dirt) && y < 256 - height - 1) {
            this.setBlock(world, x, y - 1, z, Blocks.dirt);
            // Builds canopy layers from y + height - 3 to y + height, with radius 2 - layerOffset
            // / 2. Java division truncates toward zero, so offsets -3, -2, -1 and 0 give radii 3,
            // 3, 2 and 2 from bottom to top.
            for (int leafY = y - 3 + height; leafY <= y + height; ++leafY) {
                final int layerOffset = leafY - (y + height);
                for (int leafRadius = 2 - layerOffset / 2, leafX = x - leafRadius; leafX <= x + leafRadius; ++leafX) {
                    final int offsetX = leafX - x;
                    for (int leafZ = z - leafRadius; leafZ <= z + leafRadius; ++leafZ) {
                        final int offsetZ = leafZ - z;
                        // Edge cells are always placed. A corner is placed only on a coin flip and
                        // never on the top layer. Opaque blocks are left alone.
                        if ((Math.abs(offsetX) != leafRadius || Math.abs(offsetZ) != leafRadius || random.nextInt(2) != 0 && layerOffset != 0) && !world.getBlockState(leafX, leafY, leafZ).opaqueCube) {
                            this.setBlock(world, leafX, leafY, leafZ, Blocks.leaves);
                        }
                    }
                }
            }
            // Fills the trunk from y to y + height - 1, replacing only air, leaves-material blocks
            // and water, so solid blocks inside the column stay.
            for (int trunkY = 0; trunkY < height; ++trunkY) {
                final Block trunkBlock = world.getBlockState(x, y + trunkY, z);
                final Block trunkCurrent = trunkBlock;
                final Block trunkCopy = trunkBlock;
                if (trunkBlock.mapColor == Block2.airMaterial || trunkCurrent.mapColor == Block2.leavesMaterial || trunkCurrent == Blocks.flowingWater || trunkCurrent == Blocks.water) {
                    this.setBlock(world, x, y + trunkY, z, Blocks.log);
                }
            }
            // Revisits the canopy volume. Each leaves-material block gets four independent
            // one-in-four chances for a vine, one per horizontal side, and a vine goes only where
            // that side is air. The -x, +x, -z and +z sides pass metadata 8, 2, 1 and 4.
            for (int vineY = y - 3 + height; vineY <= y + height; ++vineY) {
                final int layerOffset = vineY - (y + height);
                for (int vineRadius = 2 - layerOffset / 2, vineX = x - vineRadius; vineX <= x + vineRadius; ++vineX) {
                    for (int vineZ = z - vineRadius; vineZ <= z + vineRadius; ++vineZ) {
                        final Block leafBlock = world.getBlockState(vineX, vineY, vineZ);
                        if (leafBlock.mapColor == Block2.leavesMaterial) {
                            if (random.nextInt(4) == 0) {
                                final Block neighbor = world.getBlockState(vineX - 1, vineY, vineZ);
                                if (neighbor.mapColor == Block2.airMaterial) {
                                    this.setLogBlock(world, vineX - 1, vineY, vineZ, 8);
                                }
                            }
                            if (random.nextInt(4) == 0) {
                                final Block neighbor = world.getBlockState(vineX + 1, vineY, vineZ);
                                if (neighbor.mapColor == Block2.airMaterial) {
                                    this.setLogBlock(world, vineX + 1, vineY, vineZ, 2);
                                }
                            }
                            if (random.nextInt(4) == 0) {
                                final Block neighbor = world.getBlockState(vineX, vineY, vineZ - 1);
                                if (neighbor.mapColor == Block2.airMaterial) {
                                    this.setLogBlock(world, vineX, vineY, vineZ - 1, 1);
                                }
                            }
                            if (random.nextInt(4) == 0) {
                                final Block neighbor = world.getBlockState(vineX, vineY, vineZ + 1);
                                if (neighbor.mapColor == Block2.airMaterial) {
                                    this.setLogBlock(world, vineX, vineY, vineZ + 1, 4);
                                }
                            }
                        }
                    }
                }
            }
            // Reports success only when the ground check passed and every stage ran; the earlier
            // exits place nothing.
            return true;
        }
        return false;
    }
}
