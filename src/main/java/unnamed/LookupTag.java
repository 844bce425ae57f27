package unnamed;

/**
 * The built-in boolean values a shader expression can name, read from the running game when the
 * expression is evaluated; each is false while no world is loaded.
 */
public enum LookupTag implements Validatable {
   /** Whether it is raining. */
   IS_RAINING,
   /** Whether the player is sneaking. */
   IS_SNEAKING,
   /** Whether the player is in water. */
   IS_IN_WATER;

   /** The name expressions use for this value. */
   public final String label = this.name().toLowerCase();

   @Override
   public final boolean isActive() {
      GameClient client = GameClient.getInstance();
      if (client == null || client.theWorld == null) {
         return false;
      }
      switch (this) {
      case IS_RAINING:
         return client.theWorld.isRaining();
      case IS_SNEAKING:
         return client.player != null && client.player.isSneaking();
      default:
         return client.player != null && client.player.isInWater();
      }
   }

   @Override
   public final ValueKind getType() {
      return ValueKind.SECONDARY;
   }
}
