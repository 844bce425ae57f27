package unnamed;

/**
 * Hardened clay: a plain stone-like block that shows on maps in the colour of clay.
 */
public final class HardenedClayBlock extends Block {

   public HardenedClayBlock() {
      super(Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final PaletteColor getMapColorFor(int meta) {
      return Block2.clay.color;
   }
}
