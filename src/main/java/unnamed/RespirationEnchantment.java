/*
 * Head-armour enchantment with a maximum level of 3; for an input n the enchantability window runs
 * from 10n to 10n+30, so an input of 2 gives 20 to 50.
 */
package unnamed;

public final class RespirationEnchantment extends Enchantment {
   private WorldState finalizeButton;
   private ItemStackJsonAdapter adapter;
   private WindowCloseListener screenTitle;
   private ClickEvent stackedSetting;

   public RespirationEnchantment(int id, int weight) {
      super(id, weight, Enchantments.armorHead);
      this.name          = LangKeys.stringTable[572];
   }

   @Override
   public final int getMinEnchantability(int enchantability) {
      return 10 * enchantability;
   }

   @Override
   public final int getMaxEnchantability(int enchantability) {
      return enchantability * 10 + 30;
   }

   @Override
   public final int getMaxLevel() {
      return 3;
   }
}
