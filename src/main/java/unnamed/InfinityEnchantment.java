/*
 * A bow enchantment with a single level, whose enchantability window is fixed at 20 to 50 for any
 * level and whose name comes from a string table.
 */
package unnamed;

public final class InfinityEnchantment extends Enchantment {
   private ToolMaterial tool;

   @Override
   public final int getMaxLevel() {
      return 1;
   }

   public InfinityEnchantment(int id, int weight) {
      super(id, weight, Enchantments.bow);
      this.name = StringTable.strings[521];
   }

   @Override
   public final int getMaxEnchantability(int level) {
      return 50;
   }

   @Override
   public final int getMinEnchantability(int level) {
      return 20;
   }
}
