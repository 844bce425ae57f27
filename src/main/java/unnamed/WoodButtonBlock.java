package unnamed;

/**
 * The wooden button: a button that stays pressed a little longer.
 */
public final class WoodButtonBlock extends StoneButtonBlock {

   public WoodButtonBlock() {
      super(true);
   }
}
