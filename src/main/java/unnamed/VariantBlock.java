/*
 * A wooden slab block with six named variants; its icons come from planks and its dropped item is
 * always the single slab.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class VariantBlock extends BlockWall {

    private static String[] variantNames = new String[]{LiteralStrings.literals[670], LiteralStrings.literals[671], LiteralStrings.literals[672], LiteralStrings.literals[673], LiteralStrings.literals[674], LiteralStrings.literals[675]};

    @Override
    public final String getVariantName(int meta) {
        // Metadata outside the array falls back to the first name instead of indexing past the
        // end.
        if (meta < 0 || meta >= variantNames.length) {
            meta = 0;
        }

        return super.getUnlocalizedName() + StringTable2.stringTable[118] + variantNames[meta];
    }

    @Override
    public final void addDrops(Actor item, List variants) {
        if (item != Actor.wrap(Blocks.doubleWoodenSlab)) {
            // Lists one stack per variant name, with metadata 0 to 5, for every item except the
            // wrapped double slab.
            for (int meta = 0; meta < variantNames.length; ++meta) {
                variants.add(new ItemStack2(item, 1, meta));
            }

        }
    }

    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        return Actor.wrap(Blocks.woodenSlab);
    }

    @Override
    public final void registerBlockIcons(LayerResolver resolver) {
    }

    public VariantBlock(boolean flag) {
        super(flag, Block2.scaleFactor);
        this.parent = Opcode.nullOpcode;
    }

    @Override
    public final FloatStatsProvider getIcon(int side, int meta) {
        // Masking with 7 keeps the low three bits, so metadata 9 draws the planks icon for 1.
        // createItemStack masks the same way and uses a count of 2.
        return Blocks.planks.getIcon(side, meta & 7);
    }

    @Override
    public final ItemStack2 createItemStack(int meta) {
        return new ItemStack2(Actor.wrap(Blocks.woodenSlab), 2, meta & 7);
    }
}
