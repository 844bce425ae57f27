/*
 * Defines a rock-material block with four variants chosen by damage value. registerBlockIcons must
 * run before getIcon, because it fills the array that getIcon reads. Each icon name is the base
 * icon name plus a separator and the variant's label, except where the label is null. addDrops
 * lists one item of each variant.
 */
package unnamed;

import java.util.List;

public final class StoneBrickBlock extends Block {
     private static String[] DEFAULT_LABELS;
     private ItemContext context;
     private ItemCache cache;
     private ItemOwner holder;
     private ItemState state;
     private ItemLink link;

   public StoneBrickBlock() {
      super(Block2.rock);
      Opcode group = Opcode.nullOpcode;
      StoneBrickBlock self = this;
      self.parent = group;
   }

   @Override
   public final int getRenderType(int damage) {
      // The damage value itself serves as the render type.
      return damage;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int damage) {
      // Out-of-range damage falls back to variant 0, so both -1 and 7 get the first icon.
      if (damage < 0 || damage >= DEFAULT_LABELS.length) {
         damage = 0;
      }

      return this.entries[damage];
   }

     private FloatStatsProvider[] entries;
   public static String[] LOOKUP_KEYS = new String[]{StringTable2.strings[760], ConstantKeys.strings[464], MessageTable.strings[625], FallbackStrings.strings[29]};

   @Override
   public final void registerBlockIcons(LayerResolver par1IIconRegister) {
      this.entries = new FloatStatsProvider[DEFAULT_LABELS.length];

      for(int i = 0; i < this.entries.length; ++i) {
         String name = this.getIconName();
         // Index 0 has a null label, so it resolves to the bare base name.
         if (DEFAULT_LABELS[i] != null) {
            name = name + StringTable2.strings[831] + DEFAULT_LABELS[i];
         }

         this.entries[i] = par1IIconRegister.resolveByName(name);
      }

   }

   @Override
   public final void addDrops(Actor actor, List items) {
      // The bound of 4 matches the four entries in DEFAULT_LABELS.
      for(int damage = 0; damage < 4; ++damage) {
         items.add(new ItemStack2(actor, 1, damage));
      }

   }

   static {
      DEFAULT_LABELS = new String[]{null, ConstantKeys.strings[464], MessageTable.strings[625], MessageTable.strings[626]};
   }
}
