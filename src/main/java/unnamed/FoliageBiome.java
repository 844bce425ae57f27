/*
 * Implements a grass-style block that also acts as a feature generator. spawn scatters tall grass
 * and biome-picked flowers along random walks from a point. The icon getters choose textures by
 * side and by what sits above, using icons that registerBlockIcons must set first. getBlockColor
 * blends the biome colors of the surrounding 3x3 columns. updateTick, on the server only, turns
 * the block to dirt in some dark conditions or spreads it onto nearby dirt in bright light.
 */
package unnamed;

import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class FoliageBiome extends Block implements FeatureGenerator
{
    private static Logger LOGGER = LogManager.getLogger();
    private FloatStatsProvider flowerState;
    private FloatStatsProvider grassState;
    private FloatStatsProvider screenTitle;

    public FoliageBiome() {
        super(Block2.FOLIAGE);
        isBlockContainer = true;
        parent = Opcode.nullOpcode;
    }

    @Override
    public final void spawn(World world, Random rand, int x, int y, int z) {
        // Each of the 128 attempts takes i1/16 random steps, so attempts 0–15 test (x, y+1, z)
        // itself and attempts 112–127 walk 7 steps.
        attempts:
        for (int i1 = 0; i1 < 128; ++i1) {
            int j1 = x;
            int k1 = y + 1;
            int l1 = z;
            for (int i2 = 0; i2 < i1 / 16; ++i2) {
                j1 += rand.nextInt(3) - 1;
                // The vertical step is (-1..1)*(0..2)/2 with truncation, so only a second draw of
                // 2 moves it: (1*2)/2 = 1, but (-1*1)/2 = 0.
                k1 += (rand.nextInt(3) - 1) * rand.nextInt(3) / 2;
                l1 += rand.nextInt(3) - 1;
                // a step off the grass or into an opaque block abandons this attempt
                if (world.getBlockState(j1, k1 - 1, l1) != Blocks.GRASS || world.getBlockState(j1, k1, l1).isFullyOpaque()) {
                    continue attempts;
                }
            }
            if (world.getBlockState(j1, k1, l1).blockMaterial == Block2.AIR) {
                // Seven draws in eight place tall grass with metadata 1 if it can stand there; the
                // eighth asks the biome for a flower name.
                if (rand.nextInt(8) != 0) {
                    if (Blocks.TALL_GRASS.canBeConnectedTo(world, j1, k1, l1)) {
                        world.setBlock(j1, k1, l1, Blocks.TALL_GRASS, 1, 3);
                    }
                }
                else {
                    final String s = world.getBiome(j1, l1).pickBlockName(rand, j1, k1, l1);
                    LOGGER.debug(String.valueOf(CommandMessages.stringTable[58]) + world.getBiome(j1, l1).name + LocalizedStrings.strings[98] + s);
                    final ChoiceSlotGroup button;
                    // A null from fromName places nothing; otherwise indexOfName supplies the
                    // metadata for the placed block.
                    if ((button = ChoiceSlotGroup.fromName(s)) != null && button.canBeConnectedTo(world, j1, k1, l1)) {
                        world.setBlock(j1, k1, l1, button, ChoiceSlotGroup.indexOfName(s), 3);
                    }
                }
            }
        }
    }

    @Override
    public final boolean canSpawnAt(final World blockAccess, final int x, final int y, final int z) {
        return true;
    }

    @Override
    public final FloatStatsProvider getFloatStats(final BlockAccess blockAccess, final int x, final int y, final int z, final int side) {
        // The top uses flowerState and the bottom borrows the dirt icon; the sides switch to
        // grassState only when the block above has GRASS or PLANT material.
        if (side == 1) {
            return this.flowerState;
        }
        if (side == 0) {
            return Blocks.DIRT.getIcon(side, 0);
        }
        final Block block;
        final Block2 material;
        if ((material = (block = blockAccess.getBlockState(x, y + 1, z)).blockMaterial) != Block2.GRASS && material != Block2.PLANT) {
            return this.blockIcon;
        }
        return this.grassState;
    }

    @Override
    public final int getRenderColor(final int metadata) {
        return Texture.getColor(0.5, 1.0);
    }

    @Override
    public final FloatStatsProvider getIcon(final int side, final int metadata) {
        if (side == 1) {
            return this.flowerState;
        }
        if (side == 0) {
            return Blocks.DIRT.getIcon(side, 0);
        }
        return this.blockIcon;
    }

    @Override
    public final boolean canSpawn(final World world, final Random rand) {
        return true;
    }

    @Override
    public final Actor getItemDropped(final int entityId, final Random typeName, final int entityData) {
        return Blocks.DIRT.getItemDropped(0, typeName, entityData);
    }

    @Override
    public final int getColorMultiplier() {
        return Texture.getColor(0.5, 1.0);
    }

    public static FloatStatsProvider getScreenTitle() {
        // Casts Blocks.GRASS, so it throws ClassCastException unless that block is a FoliageBiome.
        return ((FoliageBiome)Blocks.GRASS).screenTitle;
    }

    @Override
    public final void registerBlockIcons(final LayerResolver registry) {
        // Until this runs the four icon fields stay null, so earlier icon lookups return null for
        // every side but the bottom.
        this.blockIcon = registry.registerIcon(getIconName() + ApiStrings.strings[750]);
        this.flowerState = registry.registerIcon(getIconName() + LiteralStrings.literals[897]);
        this.grassState = registry.registerIcon(getIconName() + CommandMessages.stringTable[56]);
        this.screenTitle = registry.registerIcon(getIconName() + CommandMessages.stringTable[57]);
    }

    @Override
    public final int getBlockColor(final BlockAccess blockAccess, final int x, final int y, final int z) {
        // Averages each channel over the nine biome colors with truncating division: eight reds of
        // 96 and one of 105 sum to 873, giving 97. Sums peak at 2295, well within int range.
        int i1 = 0;
        int j1 = 0;
        int k1 = 0;
        for (int l1 = -1; l1 <= 1; ++l1) {
            for (int i2 = -1; i2 <= 1; ++i2) {
                final int j2 = blockAccess.getBiome(x + i2, z + l1).getBiomeColor(x + i2, y, z + l1);
                i1 += (j2 >> 16 & 0xFF);
                j1 += (j2 >> 8 & 0xFF);
                k1 += (j2 & 0xFF);
            }
        }
        return (i1 / 9 & 0xFF) << 16 | (j1 / 9 & 0xFF) << 8 | (k1 / 9 & 0xFF);
    }

    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, final Random rand) {
        if (!world.isClientSide) {
            // Below light 4 the block turns to dirt only when the block above has lightLevel over
            // 2; light levels 4 through 8 change nothing.
            if (world.getLightLevel(x, y + 1, z) < 4) {
                final Block block;
                if ((block = world.getBlockState(x, y + 1, z)).lightLevel > 2) {
                    world.setBlock(x, y, z, Blocks.DIRT);
                    return;
                }
            }
            else if (world.getLightLevel(x, y + 1, z) >= 9) {
                // Four tries each pick a spot within ±1 in x and z and from 3 below to 1 above;
                // dirt with metadata 0, light of at least 4 above it and a block above of
                // lightLevel 2 or less becomes grass.
                for (int i1 = 0; i1 < 4; ++i1) {
                    final int j1 = x + rand.nextInt(3) - 1;
                    final int k1 = y + rand.nextInt(5) - 3;
                    final int l1 = z + rand.nextInt(3) - 1;
                    final Block block2 = world.getBlockState(j1, k1 + 1, l1);
                    if (world.getBlockState(j1, k1, l1) == Blocks.DIRT && world.getMetadata(j1, k1, l1) == 0 && world.getLightLevel(j1, k1 + 1, l1) >= 4 && block2.lightLevel <= 2) {
                        world.setBlock(j1, k1, l1, Blocks.GRASS);
                    }
                }
            }
        }
    }
}
