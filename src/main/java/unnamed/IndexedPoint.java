/*
 * Event listener that only holds state: an owner stream state, a direction target, point data and
 * a public index.
 */
package unnamed;

public final class IndexedPoint implements EventListener
{
   private StreamState owner;
   private Direction2  target;
   private PointData   data;
   public int          index;
}
