package unnamed;

/**
 * Hardened clay: a plain stone-like block that shows on maps in the clay colour.
 */
public final class HardenedClayBlock extends Block {

   public HardenedClayBlock() {
      super(Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final PaletteColor getMapColorFor(int meta) {
      return PaletteColor.COLOR_15;
   }
}
