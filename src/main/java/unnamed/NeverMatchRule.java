/*
 * A Container that ignores its event source and refuses interaction with every player.
 */
package unnamed;

public final class NeverMatchRule extends Container {

   public NeverMatchRule(EventSource source) {}

   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      return false;
   }
}
