/*
 * Item with two damage variants, 0 and 1: damage 1 gets its own icon, loaded during icon
 * registration, and its own name key, while every other damage value falls back to the base icon
 * and a second name key.
 */
package unnamed;

import java.util.List;

public final class SubtypeBlockItem extends Actor {
    public SubtypeBlockItem() {
        hasSubtypes = true;
        maxDamage = 0;
        behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final void registerIcons(LayerResolver ii) {
        super.registerIcons(ii);
        // Runs after super.registerIcons; until registerIcons is called, damage 1 gets a null icon
        // from getIconForMeta.
        glyphWidths = ii.resolveByName(CommandMessages.values[695]);
    }

    private FloatStatsProvider glyphWidths;
    private SliderButton2 RemoteDataLoader;
    private ChangelogScreen2 anchor;

    @Override
    public final FloatStatsProvider getIconForMeta(int i) {
        if (i == 1) {
            return glyphWidths;
        } else {
            return super.getIconForMeta(i);
        }
    }

    @Override
    public final void addVariants(final Actor ill, final Opcode i, final List list) {
        // Always exactly two variants, damage 0 and 1, whatever opcode is passed. getUnlocalizedName gives
        // damage 1 one label and every other value the other.
        list.add(new ItemStack2(ill, 1, 0));
        list.add(new ItemStack2(ill, 1, 1));
    }

    @Override
    public final String getUnlocalizedName(final ItemStack2 iiii) {
        if (iiii.damage == 1) {
            return CommandMessages.values[693];
        }
        return CommandMessages.values[694];
    }
}
