package unnamed;

/**
 * How much chat a player sees: all of it, system messages only, or none. The id is what
 * StatusEntry sends; the chat visibility option counts through the same ids.
 */
public enum ChatVisibility {
   FULL(0),
   SYSTEM(1),
   HIDDEN(2);

   public final int id;

   private ChatVisibility(int id) {
      this.id = id;
   }

   public static ChatVisibility fromId(int id) {
      ChatVisibility[] all = values();
      return all[id % all.length];
   }
}
