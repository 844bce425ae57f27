/*
 * Defines a block that drops SymbolRegistry.melon and shows a separate icon on sides 0 and 1.
 */
package unnamed;

import java.util.Random;

public final class MelonBlock extends Block {
   private FloatStatsProvider first;
   private StructureSpawner SlotHolder5;

   public MelonBlock() {
      super(Block2.nullMaterial);
      Opcode opcode = Opcode.nullOpcode;
      MelonBlock self = this;
      this.parent = opcode;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      // nextInt(5) yields 0 to 4, so the plain drop is 3 to 7.
      return 3 + random.nextInt(5);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.resolveByName(this.getIconName() + StringPool.strings[750]);
      this.first = resolver.resolveByName(this.getIconName() + LiteralStrings.literals[897]);
   }

   @Override
   public final FloatStatsProvider getIcon(int i, int j) {
      // Sides 0 and 1 use the icon loaded with the second suffix; every other side uses blockIcon.
      return i != 1 && i != 0 ? this.blockIcon : this.first;
   }

   @Override
   public final int getQuantityDroppedWithBonus(int i, Random random) {
      Random rng = random;
      MelonBlock self = this;
      int level;
      // Capped at 9.
      if ((level = 3 + rng.nextInt(5) + random.nextInt(i + 1)) > 9) {
         level = 9;
      }

      return level;
   }

   @Override
   public final Actor getItemDropped(int i, Random random, int j) {
      return SymbolRegistry.melon;
   }
}
