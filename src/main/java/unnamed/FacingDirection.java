package unnamed;

/**
 * A player's game mode, stored and sent by id. NOT_SET (-1) means none chosen yet.
 */
public enum FacingDirection {
   NOT_SET(-1, ""),
   SURVIVAL(0, "survival"),
   CREATIVE(1, "creative"),
   ADVENTURE(2, "adventure");

   public final int id;
   /** The mode's name, as typed in commands and stored in the world settings. */
   public final String name;

   private FacingDirection(int id, String name) {
      this.id = id;
      this.name = name;
   }

   /**
    * Sets the abilities that come with the mode: creative flies, cannot be hurt and breaks
    * instantly; adventure cannot build.
    */
   public final void applyAbilities(PlayerAbilities abilities) {
      if (this == CREATIVE) {
         abilities.allowFlying = true;
         abilities.creativeMode = true;
         abilities.invulnerable = true;
      } else {
         abilities.allowFlying = false;
         abilities.creativeMode = false;
         abilities.invulnerable = false;
         abilities.flying = false;
      }

      abilities.mayBuild = this != ADVENTURE;
   }

   /** Whether the mode is creative, whose block changes are sent straight back to the player. */
   public final boolean isNetworked() {
      return this == CREATIVE;
   }

   public final boolean isAdventure() {
      return this == ADVENTURE;
   }

   public final boolean isCreative() {
      return this == CREATIVE;
   }

   /** Whether the HUD shows health, hunger and armour: not in creative mode. */
   public final boolean shouldDrawHud() {
      return this == SURVIVAL || this == ADVENTURE;
   }

   /**
    * An unknown id gives SURVIVAL.
    */
   public static FacingDirection fromCode(int id) {
      for (FacingDirection mode : values()) {
         if (mode.id == id) {
            return mode;
         }
      }

      return SURVIVAL;
   }

   /**
    * An unknown name gives SURVIVAL.
    */
   public static FacingDirection fromName(String name) {
      for (FacingDirection mode : values()) {
         if (mode.name.equals(name)) {
            return mode;
         }
      }

      return SURVIVAL;
   }
}
