/*
 * Defines a passable block that is neither opaque nor rendered as a normal cube and has a null
 * shape. It reports a tick rate of 1, allows silk harvesting, drops SymbolRegistry.string and
 * calls onBlockContact on any entity colliding with it.
 */
package unnamed;

import java.util.Random;

public final class WebBlock extends Block {
   private ScrollableWidget scrollable;
   private AbstractCursorIterator cursor;
   private AbstractPassive passive;

   @Override
   public final boolean canSilkHarvest() {
      return true;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   public WebBlock() {
      // The passable material goes to the superclass first; the inherited parent field is then set
      // to Opcode.intOpcode.
      super(Block2.PASSABLE);
      Opcode opcode = Opcode.intOpcode;
      WebBlock self = this;
      this.parent = opcode;
   }

   @Override
   public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
      entity.onBlockContact();
   }

   @Override
   public final int getTickRate() {
      return 1;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.string;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }
}
