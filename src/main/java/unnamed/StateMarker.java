package unnamed;

/**
 * One line of the HUD chat: the text, the HUD tick it was added at (its age decides how long it
 * stays visible) and the id of the message it belongs to (0 for lines without one).
 */
public class StateMarker
{
   public final int timestamp;
   public final ArgumentNode text;
   public final int id;

   public StateMarker(final int timestamp, final ArgumentNode text, final int id)
   {
      this.timestamp = timestamp;
      this.text = text;
      this.id = id;
   }
}
