package unnamed;

public final class SilkTouchEnchantment extends Enchantment {

   private ScaledModelRenderer attributes;
   private SoundHolder sound;
   private RandomPitchSound pitchedSound;
   private aggressive mode;
   private ResourceHolder4 pathing;


   public SilkTouchEnchantment(int id, int channel) {
      super(id, channel, Enchantments.digger);
      this.name = Literals.values[631];
   }

   @Override
   public final boolean canApply(ItemStack2 item) {
      // Items equal to SymbolRegistry.shears are always accepted, and all other items go to the base
      // rule.
      return item.item == SymbolRegistry.shears?true:super.canApply(item);
   }

   @Override
   public final int getMinEnchantability(int level) {
      return 15;
   }

   @Override
   public final boolean canApplyTogether(Enchantment other) {
      // This is true only when the base class reports a conflict and the other effectId differs
      // from fortune's.
      return super.canApplyTogether(other) && other.effectId != Enchantment.fortune.effectId;
   }

   @Override
   public final int getMaxEnchantability(int level) {
      // This adds 50 to the base class minimum, not to the fixed 15 returned above.
      return super.getMinEnchantability(level) + 50;
   }

   @Override
   public final int getMaxLevel() {
      return 1;
   }
}
