/*
 * A Gui subclass holding entry data for a GameClient: name, description, index, revision, lock
 * flag, tracked item and timestamp. reset clears only the tracked item and the timestamp and
 * leaves the other fields as they are.
 */
package unnamed;

public final class ItemStackData extends Gui {

   public EmptyState state;
   public long timestamp;
   private IndexedValue group;
   public boolean locked;
   public String name;
   private IndexedList indexed;
   private LanServer lanServer;
   public Milestone trackedItem;
   public static ResourceLocation defaultLocation;
   public int index;
   public String description;
   public int revision;
   private ChangeTracker tracker;
   public GameClient client;

   public ItemStackData(GameClient client) {
      this.client = client;
      this.state = new EmptyState();
   }

   public final void reset() {
      this.trackedItem = null;
      this.timestamp = 0L;
   }

   static {
      // Shared by all instances and built once, when the class loads.
      defaultLocation = new ResourceLocation(LiteralStrings.literals[800]);
   }
}
