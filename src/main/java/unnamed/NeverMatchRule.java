package unnamed;

public final class NeverMatchRule extends Container {

   /**
    * The source argument is ignored.
    */
   public NeverMatchRule(EventSource source) {}

   /**
    * Rejects every player.
    */
   @Override
   public final boolean matches(AbstractPlayer player) {
      return false;
   }
}
