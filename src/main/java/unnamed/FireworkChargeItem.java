package unnamed;

import java.util.List;

/**
 * Item whose tooltip and tint come from a compound in the stack's NBT. A stack without that
 * compound shows no extra lines and gets the fallback tint.
 */
public final class FireworkChargeItem extends Actor {

    private DataStore dataStore;
    private DefaultSettings2 settings;
    private StateSnapshot snapshot;
    private ListItemProvider listProvider;
    private FloatStatsProvider statsProvider;
    private SpiderEntity creature;

    @Override
    public final boolean isHidden() {
        return true;
    }

    @Override
    public final void addTooltipLines(ItemStack2 stack, AbstractPlayer player, List lines, boolean flag) {
        if (stack.hasNbt()) {
            ItemStack2 stack1 = stack;
            NbtCompound tag;
            // The compound goes to addInformation only when present, so a stack with NBT but no
            // such compound adds nothing.
            if ((tag = stack.tag.getCompound(ConstantKeys.stringTable[285])) != null) addInformation(tag, lines);
        }
    }

    @Override
    public final void registerIcons(final LayerResolver iconRegister) {
        super.registerIcons(iconRegister);
        this.statsProvider = iconRegister.registerIcon(this.getTextureName() + ApiStrings.strings[29]);
    }

    @Override
    public final FloatStatsProvider getIconForPass(int side, int meta) {
        // Any positive meta selects the icon registered in registerIcons. Zero and negative meta
        // use the base item icon.
        if (meta > 0) {
            return this.statsProvider;
        }
        return super.getIconForPass(side, meta);
    }

    @Override
    public final int getColor(final ItemStack2 stack, final int variant) {
        // Only render pass 1 is tinted from NBT; every other pass keeps the inherited color.
        if (variant != 1) return super.getColor(stack, variant);
        String key = ApiStrings.strings[698];
        Tag2 tag;
        ItemStack2 stack1 = stack;
        if (stack.hasNbt()) {
            ItemStack2 stack2 = stack1;
            NbtCompound compound;
            if ((compound = stack1.tag.getCompound(ConstantKeys.stringTable[285])) != null) {
                tag = compound.getTag(key);
                return findColor(tag);
            }
        }
        tag = null;
        return findColor(tag);
    }

    /**
     * Returns one packed RGB value: a single entry as is, several as the per-channel mean, and a
     * fixed default when the tag is absent or not an int array.
     */
    private static int findColor(final Tag2 tag) {
        if (tag != null && tag instanceof IntArrayTag2) {
            IntArrayTag2 intTag;
            IntArrayTag2 intTag2 = intTag = (IntArrayTag2) tag;
            IntArrayTag2 intTag3 = intTag;
            int[] colors;
            if ((colors = intTag.values).length == 1) {
                return colors[0];
            }
            if (colors.length == 0) {
                return 9079434;
            }
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            int[] colorArray = colors;
            int length = colors.length;
            // Channels are summed separately so they cannot carry into each other, and integer
            // division truncates. For example, 0xFF0000 and 0x0000FF give 0x7F007F.
            for (int k = 0; k < length; ++k) {
                final int i5 = colorArray[k];
                i2 += (i5 >> 16 & 0xFF);
                i3 += (i5 >> 8 & 0xFF);
                i4 += (i5 & 0xFF);
            }
            return (i2 / colors.length << 16 | i3 / colors.length << 8 | i4 / colors.length);
        }
        else {
            return 9079434;
        }
    }

    public static void addInformation(NbtCompound tag, List lines) {
        byte level;
        // Levels 0 to 4 each pick their own translation key. Any other byte, including a negative
        // one, gets one shared fallback line.
        if ((level = tag.getByte(LocalizedStrings.strings[176])) >= 0 && level <= 4) {
            lines.add(LocalizedStrings.translate(ConstantKeys.stringTable[286] + level).trim());
        }
        else {
            lines.add(LocalizedStrings.translate(ConstantKeys.stringTable[287]).trim());
        }
        int[] ids;
        if ((ids = tag.getIntArray(ApiStrings.strings[698])).length > 0) {
            boolean first = true;
            String line = LocalizedStrings.strings[29];
            int[] ids1 = ids;
            int length = ids.length;
            for (int j = 0; j < length; ++j) {
                int id = ids1[j];
                // The separator goes before every entry but the first, so no line starts or ends
                // with one.
                if (!first) {
                    line = line + LocalizedStrings.strings[291];
                }
                first = false;
                boolean found = false;
                // Scans the first 16 entries of DyeItem.colors and stops at the first match. An
                // id matching none gets a generic translated name.
                for (int index = 0; index < 16; ++index) {
                    if (id == DyeItem.colors[index]) {
                        found = true;
                        line = line + LocalizedStrings.translate(ConstantKeys.stringTable[288] + DyeItem.ageNames[index]);
                        break;
                    }
                }
                if (!found) {
                    line = line + LocalizedStrings.translate(ConstantKeys.stringTable[289]);
                }
            }
            lines.add(line);
        }
        int[] ids2;
        // Formatted the same way as the list above, but behind a translated prefix.
        if ((ids2 = tag.getIntArray(ApiStrings.strings[699])).length > 0) {
            boolean first2 = true;
            String line2 = LocalizedStrings.translate(ConstantKeys.stringTable[290]) + LocalizedStrings.strings[123];
            int[] ids3 = ids2;
            int length2 = ids2.length;
            for (int k = 0; k < length2; ++k) {
                int id2 = ids3[k];
                if (!first2) {
                    line2 = line2 + LocalizedStrings.strings[291];
                }
                first2 = false;
                boolean found2 = false;
                for (int index2 = 0; index2 < 16; ++index2) {
                    if (id2 == DyeItem.colors[index2]) {
                        found2 = true;
                        line2 = line2 + LocalizedStrings.translate(ConstantKeys.stringTable[288] + DyeItem.ageNames[index2]);
                        break;
                    }
                }
                if (!found2) {
                    line2 = line2 + LocalizedStrings.translate(ConstantKeys.stringTable[289]);
                }
            }
            lines.add(line2);
        }
        boolean flagA;
        // Only the key's presence is tested; the stored value is ignored.
        if (flagA = tag.hasKey(ApiStrings.strings[697])) {
            lines.add(LocalizedStrings.translate(ConstantKeys.stringTable[291]));
        }
        boolean flagB;
        if (flagB = tag.hasKey(ApiStrings.strings[692])) {
            lines.add(LocalizedStrings.translate(ConstantKeys.stringTable[292]));
        }
    }
}
