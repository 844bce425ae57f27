/*
 * Orders PathNode objects by their position in a given list, with direction flipping the order
 * when negative.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexComparator implements Comparator {
   private ArrayList ordering;
   private int direction;

   public IndexComparator(PathNodeSorter owner, ArrayList ordering, int direction) {
      this.ordering = ordering;
      this.direction = direction;
   }

   @Override
   public final int compare(Object first, Object second) {
      PathNode firstNode = (PathNode)first;
      PathNode secondNode = (PathNode)second;
      // indexOf gives -1 for a node not in the list, so with direction 1 such nodes sort before
      // every listed node.
      return Double.compare(this.ordering.indexOf(firstNode), this.ordering.indexOf(secondNode)) * this.direction;
   }
}
