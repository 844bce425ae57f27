/*
 * Plant block that grows through stages 0 to 7, kept in block metadata, and once at stage 7 places
 * its sourceBlock on a free neighbouring spot. Random ticks raise the stage with a chance built
 * from light, nearby farmland and crowding, while spawn jumps it ahead by a random amount capped
 * at 7. The stage also sets the height of the bounds and the tint. Breaking the block on the
 * server may drop up to three seed items chosen by sourceBlock.
 */
package unnamed;

import java.util.Random;

public final class CropBlock2 extends PlantBlock implements FeatureGenerator
{
    private BlockStateLookup signButton;
    private IntCache pages;
    private ArgumentNode growthCheckFlag;
    private SingletonHolder alpha;
    private ScreenLayout layout;
    /**
     * Block this plant places beside itself at stage 7; it also picks the seed item for drops and
     * pick-block.
     */
    public Block sourceBlock;
    public FloatStatsProvider statsProvider;
    
    @Override
    public final void spawn(final World world, final Random rand, final int x, final int y, final int z) {
        int n;
        if ((n = world.getBlockMetadata(x, y, z) + MathHelper.randomRangeInt(world.rand, 2, 5)) > 7) {
            n = 7;
        }
        world.setBlockWithFlags(x, y, z, n, 2);
    }
    
    @Override
    public final void onBlockRemoved(final BlockAccess blocks, final int x, final int y, final int z) {
        // Height grows with the stage: stage 0 gives 2/16 = 0.125 and stage 7 gives 16/16 = 1.0.
        // maxX holds the top of the bounds (see Block.setBounds).
        this.maxX = ((blocks.getBlockMetadata(x, y, z) << 1) + 2) / 16.0f;
        this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, (float)this.maxX, 0.625f);
    }
    
    @Override
    public final boolean canSpawnAt(final World world, final int x, final int y, final int z) {
        // Stage 7 is the top, so the plant accepts spawn only while below it.
        return world.getBlockMetadata(x, y, z) != 7;
    }
    
    @Override
    public final int getQuantityDropped(final Random random) {
        return 1;
    }
    
    @Override
    public final Actor getItemDropped(final int n, final Random random, final int n2) {
        return null;
    }
    
    @Override
    public final boolean canGrowOn(final Block block) {
        // The plant survives only on farmland.
        return block == Blocks.farmland;
    }
    
    @Override
    public final boolean canSpawn(final World world, final Random random) {
        return true;
    }
    
    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, final Random random) {
        super.updateTick(world, x, y, z, random);
        // There is no growth at all unless the light at the block above reaches 9.
        if (world.getLightFor(x, y + 1, z) >= 9) {
            float n = 1.0f;
            final int z2 = z;
            final int y2 = y;
            final int x2 = x;
            final World world2 = world;
            final Block blockState = world2.getBlockState(x2, y2, z2 - 1);
            final Block blockState2 = world2.getBlockState(x2, y2, z2 + 1);
            final Block blockState3 = world2.getBlockState(x2 - 1, y2, z2);
            final Block blockState4 = world2.getBlockState(x2 + 1, y2, z2);
            final Block blockState5 = world2.getBlockState(x2 - 1, y2, z2 - 1);
            final Block blockState6 = world2.getBlockState(x2 + 1, y2, z2 - 1);
            final Block blockState7 = world2.getBlockState(x2 + 1, y2, z2 + 1);
            final Block blockState8 = world2.getBlockState(x2 - 1, y2, z2 + 1);
            boolean b;
            // b, b2 and b3 mark a plant of this same block on the x axis, on the z axis and on the
            // diagonals.
            if (blockState3 != this && blockState4 != this) {
                b = false;
            }
            else {
                b = true;
            }
            boolean b2;
            if (blockState != this && blockState2 != this) {
                b2 = false;
            }
            else {
                b2 = true;
            }
            boolean b3;
            if (blockState5 != this && blockState6 != this && blockState7 != this && blockState8 != this) {
                b3 = false;
            }
            else {
                b3 = true;
            }
            // farmland below and around raises the growth chance, moist farmland more so
            for (int i = x2 - 1; i <= x2 + 1; ++i) {
                for (int j = z2 - 1; j <= z2 + 1; ++j) {
                    final Block blockState9 = world2.getBlockState(i, y2 - 1, j);
                    float n3 = 0.0f;
                    if (blockState9 == Blocks.farmland) {
                        n3 = 1.0f;
                        if (world2.getBlockMetadata(i, y2 - 1, j) > 0) {
                            n3 = 3.0f;
                        }
                    }
                    if (i != x2 || j != z2) {
                        n3 /= 4.0f;
                    }
                    n += n3;
                }
            }
            // crowded by plants of the same kind: grow slower
            if (b3 || (b && b2)) {
                n /= 2.0f;
            }
            // The chance is 1 in (int)(25/n)+1. For example, moist farmland under the plant (3)
            // plus eight dry farmland neighbours (8 × 0.25 = 2) gives n = 1+3+2 = 6, so 1 in 5;
            // crowding halves n to 3, giving 1 in 9.
            if (random.nextInt((int)(25.0f / n) + 1) == 0) {
                final int blockMetadata;
                // Below stage 7 a successful roll only advances one stage and stops.
                if ((blockMetadata = world.getBlockMetadata(x, y, z)) < 7) {
                    world.setBlockWithFlags(x, y, z, blockMetadata + 1, 2);
                    return;
                }
                // At stage 7, a sourceBlock already on any of the four sides stops a new one from
                // being placed.
                if (world.getBlockState(x - 1, y, z) == this.sourceBlock) {
                    return;
                }
                if (world.getBlockState(x + 1, y, z) == this.sourceBlock) {
                    return;
                }
                if (world.getBlockState(x, y, z - 1) == this.sourceBlock) {
                    return;
                }
                if (world.getBlockState(x, y, z + 1) == this.sourceBlock) {
                    return;
                }
                final int nextInt;
                int x3;
                // One roll picks a side: 0 gives x-1, 1 gives x+1, 2 gives z-1 and 3 gives z+1.
                if ((nextInt = random.nextInt(4)) == 0) {
                    x3 = x - 1;
                }
                else {
                    x3 = x;
                }
                if (nextInt == 1) {
                    ++x3;
                }
                int z3;
                if (nextInt == 2) {
                    z3 = z - 1;
                }
                else {
                    z3 = z;
                }
                if (nextInt == 3) {
                    ++z3;
                }
                final Block blockState10 = world.getBlockState(x3, y - 1, z3);
                // The chosen spot must be empty (the air material) over dirt, grass or farmland.
                if (world.getBlockState(x3, y, z3).material == Block2.soil && (blockState10 == Blocks.dirt || blockState10 == Blocks.grass || blockState10 == Blocks.farmland)) {
                    world.setBlock(x3, y, z3, this.sourceBlock);
                }
            }
        }
    }
    
    /**
     * Starts as a thin stalk a quarter block high; onAwake restores the same bounds.
     */
    public CropBlock2(final Block sourceBlock) {
        final boolean isBlockContainer = true;
        final CropBlock2 crops = this;
        crops.sourceBlock = sourceBlock;
        crops.isBlockContainer = isBlockContainer;
        this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, 0.25f, 0.625f);
        this.parent = null;
    }
    
    @Override
    public final int getTickRate() {
        return 19;
    }
    
    @Override
    public final int getBlockColor(final BlockAccess blocks, final int x, final int y, final int z) {
        return this.getRenderColor(blocks.getBlockMetadata(x, y, z));
    }
    
    @Override
    public final void registerBlockIcons(final LayerResolver entity2) {
        this.blockIcon = entity2.registerIcon(this.getIconName() + StringTable.literals[913]);
        this.statsProvider = entity2.registerIcon(this.getIconName() + StringTable.literals[914]);
    }
    
    @Override
    public final int getRenderColor(final int n) {
        // Packs the stage into RGB as red 32n, green 255-8n and blue 4n: stage 0 gives pure green
        // 0x00FF00, and stage 7 gives red 224, green 199, blue 28.
        return n << 5 << 16 | 255 - (n << 3) << 8 | n << 2;
    }
    
    @Override
    public final void dropWithChance(final World world, final int x, final int y, final int z, final int n, final float n2, final int n3) {
        super.dropWithChance(world, x, y, z, n, n2, n3);
        if (!world.isClientSide) {
            // The seed item stays null when sourceBlock is neither wheat nor carrots.
            Actor wheatSeeds = null;
            if (this.sourceBlock == Blocks.wheat) {
                wheatSeeds = SymbolRegistry.pumpkinSeeds;
            }
            if (this.sourceBlock == Blocks.carrots) {
                wheatSeeds = SymbolRegistry.melonSeeds;
            }
            // Each of the three tries succeeds when nextInt(15), which is 0 to 14, is at most n,
            // so n = 0 gives 1 in 15 per try and n of 14 or more always drops.
            for (int i = 0; i < 3; ++i) {
                if (world.rand.nextInt(15) <= n) {
                    spawnAsEntity(world, x, y, z, new ItemStack2(wheatSeeds));
                }
            }
        }
    }
    
    @Override
    public final void onAwake() {
        this.setBlockBounds(0.375f, 0.0f, 0.375f, 0.625f, 0.25f, 0.625f);
    }
    
    @Override
    public final Actor getPickBlock(final World world, final int n, final int n2, final int n3) {
        if (this.sourceBlock == Blocks.wheat) {
            return SymbolRegistry.pumpkinSeeds;
        }
        if (this.sourceBlock == Blocks.carrots) {
            return SymbolRegistry.melonSeeds;
        }
        return Actor.forCapacity(0);
    }
}
