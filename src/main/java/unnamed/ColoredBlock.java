/*
 * Defines a block whose metadata from 0 to 15 picks one of sixteen icons and map colors, and whose
 * drops are one stack for each of those sixteen values. registerBlockIcons must run before
 * getIcon, because getIcon reads the icon array that registerBlockIcons creates. The icon at each
 * index is named from the inverted entry of DyeItem.iconNames, so the icon order runs opposite to
 * the name table.
 */
package unnamed;

import java.util.List;

public final class ColoredBlock extends Block {
   private SpriteParticle dyeColor;
   private AbstractPassive colorItemEntry;
   private BoneNode blockModel;
   private ModelPart modelPart;
   private FloatStatsProvider[] icons;

   @Override
   public final int getRenderType(int meta) {
      return meta;
   }

   /**
    * Flips the low four bits, so meta 0 gives 15 and meta 3 gives 12. Bits above the fourth are
    * dropped, so 17 gives 14.
    */
   public static int getInvertedDyeIndex(int meta) {
      int original = meta;
      return ~meta & 15;
   }

   @Override
   public final PaletteColor getMapColorFor(int meta) {
      return PaletteColor.forIndex(meta);
   }

   @Override
   public final void addDrops(Actor item, List list) {
      // Adds sixteen stacks of count 1, one for each metadata value from 0 to 15.
      for(int meta = 0; meta < 16; ++meta) {
         list.add(new ItemStack2(item, 1, meta));
      }

   }

   @Override
   public final void registerBlockIcons(LayerResolver registry) {
      this.icons = new FloatStatsProvider[16];

      for(int index = 0; index < this.icons.length; ++index) {
         // Index 0 takes name entry 15, and index 15 takes name entry 0.
         this.icons[index] = registry.resolveByName(this.getIconName() + LocalizedStrings.strings[831] + DyeItem.iconNames[~index & 15]);
      }

   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      FloatStatsProvider[] iconArray = this.icons;
      // The modulo wraps any meta of 16 or more, so meta 18 selects icon 2.
      return iconArray[meta % iconArray.length];
   }

   public static int getInvertedColorIndex(int meta) {
      return ~meta & 15;
   }

   public ColoredBlock(Block2 material) {
      super(material);
      Opcode parentOpcode = Opcode.nullOpcode;
      ColoredBlock self = this;
      this.parent = parentOpcode;
   }
}
