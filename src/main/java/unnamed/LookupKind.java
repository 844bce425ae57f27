package unnamed;

/**
 * The built-in float values a shader expression can name, read from the running game when the
 * expression is evaluated; each is 0 while no world is loaded.
 */
public enum LookupKind implements Weighted {
   /** Time of day in ticks, 0 to 23999. */
   DAY_TIME,
   /** Strength of the rain, 0 to 1. */
   RAIN_STRENGTH,
   /** Angle of the sun through the day, 0 to 1. */
   SUN_ANGLE,
   /** The player's health. */
   PLAYER_HEALTH;

   /** The name expressions use for this value. */
   public final String key = this.name().toLowerCase();

   @Override
   public final float getWeight() {
      GameClient client = GameClient.getInstance();
      World world = client == null ? null : client.theWorld;
      if (world == null) {
         return 0.0F;
      }
      switch (this) {
      case DAY_TIME:
         return (float)(world.getWorldTime() % 24000L);
      case RAIN_STRENGTH:
         return world.getRainStrength(1.0F);
      case SUN_ANGLE:
         return world.getCelestialAngle(1.0F);
      default:
         return client.player == null ? 0.0F : client.player.getHealth();
      }
   }

   @Override
   public final ValueKind getType() {
      return ValueKind.PRIMARY;
   }
}
