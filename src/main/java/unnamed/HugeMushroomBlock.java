/*
 * A block whose textures and drops depend on a layer index fixed at construction.
 * registerBlockIcons must run before getIcon, since it resolves the per-layer, surface and
 * fallback icons that getIcon returns by side and meta.
 */
package unnamed;

import java.util.Random;

public final class HugeMushroomBlock extends Block {
    private static String[] layerNames = new String[]{ApiStrings.strings[755],
    		ApiStrings.strings[756]};
    private FloatStatsProvider[] layers;
    private FloatStatsProvider surfaceLayer;
    private ChangeNotifier ownerState;
    private FloatStatsProvider fallbackLayer;
    private BlockModelRenderer2 provider;
    private int layerIndex;

    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        Block entry = Blocks.brownMushroom;
        // The id is the brown mushroom's id plus layerIndex. getBlockAt computes the same value, so
        // change both together.
        return Actor.forCapacity(Block.getIdOf(entry) +
        		layerIndex);
    }

    @Override
    public final Actor getPickBlock(World world, int x, int y, int z) {
        Block entry = Blocks.brownMushroom;
        return Actor.forCapacity(Block.getIdOf(entry) +
        		layerIndex);
   }

    public HugeMushroomBlock(Block2 material, int index) {
        super(material);
        layerIndex = index;
    }

    @Override
    public final int getQuantityDropped(Random random) {
        // nextInt(10) gives 0..9, and minus 7 that is -7..2; after clamping, eight of ten outcomes
        // give 0, and 1 and 2 come up once each.
        int count = random.nextInt(10) - 7;
        if (count < 0) {
            count = 0;
        }

        return count;
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver) {
        // Sized from layerNames, which holds two entries, so the constructor's index must be 0 or
        // 1 or getIcon throws ArrayIndexOutOfBoundsException.
        layers =
        		new FloatStatsProvider[layerNames.length];

        for(int index = 0;
        		index < layers.length;
        		++index) {
            layers[index] = resolver.resolveByName(
            		getIconName()
            		+ StringTable2.strings[831]
            		+ layerNames[index]
            				);
        }

        fallbackLayer =
        		resolver.resolveByName(
        				getIconName()
        				+ ApiStrings.strings[753]);

        surfaceLayer =
        		resolver.resolveByName(
        		getIconName()
        		+ ApiStrings.strings[754]);
    }

    @Override
    public final FloatStatsProvider getIcon(int side, int meta) {
        // Checks run in order and the first match wins: meta 10 gives the surface icon on sides
        // above 1, meta 14 the layer icon and meta 15 the surface icon on every side; e.g. meta 5
        // shows the layer only on side 1, and meta 10 on side 0 falls through to the fallback.
        if (meta == 10 && side > 1) {
            return surfaceLayer;
        }
        if (meta > 0 && meta <= 9 && side == 1) {
            return layers[layerIndex];
        }
        if (meta > 0 && meta <= 3 && side == 2) {
            return layers[layerIndex];
        }
        if (meta >= 7 && meta <= 9 && side == 3) {
            return layers[layerIndex];
        }
        if ((meta == 1 || meta == 4 || meta == 7) && side == 4) {
            return layers[layerIndex];
        }
        if ((meta == 3 || meta == 6 || meta == 9) && side == 5) {
            return layers[layerIndex];
        }
        if (meta == 14) {
            return layers[layerIndex];
        }
        if (meta == 15) {
            return surfaceLayer;
        }
        return fallbackLayer;
    }
}
