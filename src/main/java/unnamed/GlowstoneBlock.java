/*
 * Block that drops glowstone dust and reports a fixed map color. Its bonus drop count grows with
 * the bonus and is clamped to between 1 and 4.
 */
package unnamed;

import java.util.Random;

public final class GlowstoneBlock extends Block {
   private SampleProvider sampler;
   private ConfigParser codec;

   @Override
   public final int getQuantityDroppedWithBonus(int bonus, Random random) {
      // Example with bonus 2: 2 + (0 to 2) + (0 to 2) gives 2 to 6, clamped down to at most 4.
      int padding = MathHelper.clamp(2 + random.nextInt(3) + random.nextInt(bonus + 1), 1, 4);
      return padding;
   }

   public GlowstoneBlock(Block2 base) {
      super(base);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final Actor getItemDropped(int state, Random random, int fortune) {
      // Drops glowstone dust, 2 to 4 of it (getQuantityDropped).
      return SymbolRegistry.glowstoneDust;
   }

   @Override
   public final PaletteColor getMapColorFor(int state) {
      return PaletteColor.COLOR_2;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 2 + random.nextInt(3);
   }
}
