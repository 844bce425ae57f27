package unnamed;

/**
 * A team as the game sees it: its name, the decoration of a member's name, and its two flags.
 * DecoratedText is the scoreboard's team.
 */
public abstract class MinecraftClient {
   public abstract String getBaseText();

   /** The member's name as the team shows it. */
   public abstract String decorate(String text);

   public abstract boolean isVisible();

   public abstract boolean isEnabled();
}
