/*
 * Groups the grid cells that share one generation value (zPos) into a region, starting from a seed
 * cell. floodFill spreads breadth-first over the four neighbours through the shared nodeGrid,
 * collecting region cells in members and border cells in clusters. computeCentroid averages a
 * point set into centroidX and centroidY, and findNearest then snaps that centroid onto the
 * closest point. The blocked flags floodFill sets on cells stay on the shared grid, so a later
 * fill will not enter them again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class GridClusterer
{
   public CellGrid grid;
   private MathHelper tracker;
   private Marker2 statistics;
   private GridSampler sampler;
   public int generation;
   public int centroidX;
   public int centroidY;
   public ArrayList<PathPoint2> members;
   public ArrayList<PathPoint2> clusters;


   /**
    * The sums are divided with integer division, which truncates. For (1,1) and (2,4) the sums are
    * 3 and 5, giving a centroid of (1,2). An empty collection divides by zero and throws
    * ArithmeticException.
    */
   public final void computeCentroid(final Collection<PathPoint2> oPoints) {
      this.centroidX = 0;
      this.centroidY = 0;

      for (PathPoint2 oPP : oPoints) {
         this.centroidX += oPP.xPos;
         this.centroidY += oPP.yPos;
      }

      this.centroidX /= oPoints.size();
      this.centroidY /= oPoints.size();
   }

   public final void floodFill() {
      // Queue of cells still to examine. Its first entry is the seed, taken out of members so it
      // is added back only once, when it is processed.
      ArrayList oPathPoints1 = new ArrayList();
      oPathPoints1.add(this.members.remove(0));

      while (oPathPoints1.size() > 0) {
         PathPoint2 oCPP = (PathPoint2)oPathPoints1.remove(0);
         // The visited flag only marks cells sitting in the queue. A dequeued cell of another
         // generation is neither blocked nor added, so another border cell can queue it again.
         oCPP.visited = false;
         if (oCPP.zPos == this.generation) {
            this.members.add(oCPP);
            oCPP.blocked = true;
            // set when the cell touches the grid edge or a cell of another generation
            boolean onBorder = false;
            if (oCPP.xPos < this.grid.width - 1) {
               PathPoint2 oPP;
               if (!(oPP = this.grid.nodeGrid[oCPP.xPos + 1][oCPP.yPos]).blocked && !oPP.visited) {
                  oPathPoints1.add(oPP);
                  oPP.visited = true;
               }

               // The generation is compared even for a neighbour that was already blocked or
               // queued. This means a boundary with another region is seen no matter the visiting
               // order.
               onBorder |= oPP.zPos != oCPP.zPos;
            } else {
               onBorder = true;
            }

            if (oCPP.xPos > 0) {
               PathPoint2 oPP;
               if (!(oPP = this.grid.nodeGrid[oCPP.xPos - 1][oCPP.yPos]).blocked && !oPP.visited) {
                  oPathPoints1.add(oPP);
                  oPP.visited = true;
               }

               onBorder |= oPP.zPos != oCPP.zPos;
            } else {
               onBorder = true;
            }

            if (oCPP.yPos < this.grid.height - 1) {
               PathPoint2 oPP;
               if (!(oPP = this.grid.nodeGrid[oCPP.xPos][oCPP.yPos + 1]).blocked && !oPP.visited) {
                  oPathPoints1.add(oPP);
                  oPP.visited = true;
               }

               onBorder |= oPP.zPos != oCPP.zPos;
            } else {
               onBorder = true;
            }

            if (oCPP.yPos > 0) {
               PathPoint2 oPP;
               if (!(oPP = this.grid.nodeGrid[oCPP.xPos][oCPP.yPos - 1]).blocked && !oPP.visited) {
                  oPathPoints1.add(oPP);
                  oPP.visited = true;
               }

               onBorder |= oPP.zPos != oCPP.zPos;
            } else {
               onBorder = true;
            }

            if (onBorder) {
               // Border cells get heapIndex reset to 0 before they are collected in clusters.
               oCPP.heapIndex = 0;
               this.clusters.add(oCPP);
            }
         }
      }

   }

   // moves the centroid onto the closest of the given points
   public final void findNearest(final Collection<PathPoint2> oPoints) {
      // Only points whose squared distance is below this cap can be picked. For example, centroid
      // (0,0) and point (3,4) give 25. If no point comes under the cap, or the collection is
      // empty, oPP1 stays null and the next line throws NullPointerException.
      int d = 131072;
      PathPoint2 oPP1 = null;

      for (PathPoint2 oPP2 : oPoints) {
         int do2;
         if ((do2 = (oPP2.xPos - this.centroidX) * (oPP2.xPos - this.centroidX) + (oPP2.yPos - this.centroidY) * (oPP2.yPos - this.centroidY)) < d) {
            d = do2;
            oPP1 = oPP2;
         }
      }

      this.centroidX = oPP1.xPos;
      this.centroidY = oPP1.yPos;
   }

   public GridClusterer(CellGrid oCastagraph, PathPoint2 oCPP) {
      this.grid = oCastagraph;
      this.centroidX = 0;
      this.centroidY = 0;
      // The seed's zPos fixes the generation that floodFill accepts.
      this.generation = oCPP.zPos;
      this.members = new ArrayList();
      this.members.add(oCPP);
      this.clusters = new ArrayList();
   }
}
