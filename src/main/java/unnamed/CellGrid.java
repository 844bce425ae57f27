/*
 * Holds a width-by-height grid of cells, each a block of 16 int slots in one flat array, with
 * per-slot accessors, and also grows regions outward over a separate node grid. propagate floods
 * each active GridClusterer's frontier layer by layer across neighbouring nodes of the same level,
 * marking claimed nodes with the layer number, then lets the cluster pick points through
 * computeCentroid and findNearest. It then rebuilds a results list, one PathPoint per active
 * cluster, under a private lock. copyResults takes a snapshot of that list under the same lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CellGrid
{
	public CellGrid(int width, int height)
	{
		this.results = new ArrayList();
		this.width = width;
		this.height = height;
		// Allocates 16 ints per cell, so a 64 by 64 grid gets 4096 << 4 = 65536 ints. width *
		// height * 16 must fit in an int.
		this.cells = new int[(width * height) << 4];
		this.lock = new Object();
	}

	// each cell owns 16 consecutive ints in the cells array
	public final int readAt(int x, int y, int i)
	{
		// Flattens row-major, then scales by 16: with width 10, x=2, y=1 and i=3 the index is ((2
		// + 10) << 4) + 3 = 195. Only the array's own bounds check applies, so an i outside 0..15
		// reaches a slot of the neighbouring cell.
		int target = (((x + (y * this.width)) << 4) + i);
		return this.cells[target];
	}
	
	private void storeAt(int x, int y, int i, int s)
	{
		// Uses the same index formula as readAt, so a value stored here reads back through readAt
		// with the same x, y and slot.
		int target = (((x + (y * this.width)) << 4) + i);
		this.cells[target] = s;
	}

    private static int SLOT_0 = 0;
	private static int SLOT_1 = 1;
	private static int SLOT_2 = 2;
	private static int SLOT_3 = 3;
	private static int SLOT_4 = 4;
	private static int SLOT_5 = 5;
	private static int SLOT_6 = 6;
	private static int SLOT_7 = 7;
	private static int SLOT_8 = 8;
	private static int SLOT_9 = 9;  
	private static int SLOT_10 = 10;
	private static int SLOT_11 = 11;
	private static int SLOT_12 = 12;
	private static int SLOT_13 = 13;
	private static int SLOT_14 = 14;
	private static int SLOT_15 = 15;
	private static int SLOT_16 = 16;


    public ArrayList<GridClusterer> nodes;
    private ArrayList<PathPoint> results;
    public PathPoint2[][] nodeGrid;
    public int width;
    public int height;
    private ChunkCodec scratch;
    private Object lock;
    private Angles worker;
    private GridHelper helper;
    public Object snapshotLock = new Object();
    public int[] cells;

    /**
     * Each getSlotN and setSlotN forwards to readAt or storeAt with the matching SLOT_N constant.
     */
    public final int getSlot6(int x, int y)
    {
        return readAt(x, y, SLOT_6);
    }
    
    public final int getSlot7(int x, int y)
    {
        return readAt(x, y, SLOT_7);
    }
    
    public final int getSlot8(int x, int y)
    {
        return readAt(x, y, SLOT_8);
    }

    public final int getSlot9(int x, int y)
    {
        return readAt(x, y, SLOT_9);
    }
      
    public final int getSlot10(int x, int y)
    {
        return readAt(x, y, SLOT_10);
    }

    public final int getSlot11(int x, int y)
    {
        return readAt(x, y, SLOT_11);
    }
    
    public final int getSlot12(int x, int y)
    {
        return readAt(x, y, SLOT_12);
    }
    
    public final int getSlot13(int x, int y)
    {
        return readAt(x, y, SLOT_13);
    }
    
    public final int getSlot14(int x, int y)
    {
        return readAt(x, y, SLOT_14);
    }
    
    public final int getSlot15(int x, int y)
    {
        return readAt(x, y, SLOT_15);
    }
    
    public final void setSlot0(int x, int y, int value)
    {
        storeAt(x, y, SLOT_0, value);
    }
    
    public final void setSlot1(int x, int y,int value)
    {
        storeAt(x, y, SLOT_1, value);
    }
    
    public final void setSlot2(int x, int y,int value)
    {
        storeAt(x, y, SLOT_2, value);
    }

    public final void setSlot3(int x, int y,int value)
    {
        storeAt(x, y, SLOT_3, value);
    }
    
    public final void setSlot4(int x, int y,int value)
    {
        storeAt(x, y, SLOT_4, value);
    }
    
    public final void setSlot5(int x, int y,int value)
    {
        storeAt(x, y, SLOT_5, value);
    }
    
    public final void setSlot6(int x, int y,int value)
    {
        storeAt(x, y, SLOT_6, value);
    }
    
    public final void setSlot7(int x, int y,int value)
    {
        storeAt(x, y, SLOT_7, value);
    }

    public final void setSlot8(int x, int y,int value)
    {
        storeAt(x, y, SLOT_8, value);
    }
    
    public final void setSlot9(int x, int y,int value)
    {
        storeAt(x, y, SLOT_9, value);
    }
    
    public final void setSlot10(int x, int y,int value)
    {
        storeAt(x, y, SLOT_10, value);
    }
    
    public final void setSlot11(int x, int y,int value)
    {
        storeAt(x, y, SLOT_11, value);
    }

    public final void setSlot12(int x, int y,int value)
    {
        storeAt(x, y, SLOT_12, value);
    }
    
    public final void setSlot13(int x, int y,int value)
    {
        storeAt(x, y, SLOT_13, value);
    }
    
    public final void setSlot14(int x, int y,int value)
    {
        storeAt(x, y, SLOT_14, value);
    }
    
    public final void setSlot15(int x, int y,int value)
    {
        storeAt(x, y, SLOT_15, value);
    }
   
    public final void propagate()
	{
		if (this.nodes != null)
		{
            //for all clusters
			for (int i = 0; i < this.nodes.size(); ++i)
			{
				GridClusterer pfa;
				// A generation of -1 marks a cluster that is skipped here and gets no entry in
				// results.
				if ((pfa = this.nodes.get(i)).generation != -1)
				{
					GridClusterer pfa2 = pfa;
					pfa.computeCentroid(pfa.members);

					// number of growth steps for this cluster
					float rad = ((GameClient.getInstance().fontRenderer.getWidth(Biome.getBiomes()[pfa2.generation].name) + 8) / 16.0f) * (pfa2.grid.width / 32) / 2.0f;
					// rad comes from the rendered width of the biome name. A name 40 pixels wide
					// on a grid 64 wide gives (48 / 16) * (64 / 32) / 2 = 3. grid.width / 32 is
					// integer division, so a grid narrower than 32 gives 0 and no growth.
					int layer = 0;
					// Stops when the frontier empties or layer reaches rad. layer is tested before
					// it is incremented, so a rad of 2.5 allows three layers.
					while (pfa2.clusters.size() > 0 && layer < rad)
					{
						++layer;
						Collection ite = pfa2.clusters;
						int targetGeneration = layer;
						Collection sourceList = ite;
						ArrayList nextClusters = new ArrayList();
						// grow the frontier into unclaimed neighbours of the same level
						Iterator<PathPoint2> srcNode = sourceList.iterator();
						while (srcNode.hasNext())
						{
							PathPoint2 pfPoint = srcNode.next();
							// Horizontal steps look two columns ahead and need both columns to
							// exist, so a point at width - 2 doesn't step right at all. When both
							// columns are free and on the same level, both are claimed but only
							// the farther one joins the next frontier. Growth therefore runs two
							// columns per layer horizontally and one row per layer vertically.
							if (pfPoint.xPos < pfa2.grid.width - 2)
							{
								PathPoint2 pfPoint2 = pfa2.grid.nodeGrid[pfPoint.xPos + 1][pfPoint.yPos];
								PathPoint2 pfPoint3 = pfa2.grid.nodeGrid[pfPoint.xPos + 2][pfPoint.yPos];
								if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0 && pfPoint3.zPos == pfPoint.zPos && pfPoint3.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									pfPoint3.heapIndex = targetGeneration;
									nextClusters.add(pfPoint3);
								}
								else if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									nextClusters.add(pfPoint2);
								}
								else if (pfPoint3.zPos == pfPoint.zPos && pfPoint3.heapIndex < 0)
								{
									pfPoint3.heapIndex = targetGeneration;
									nextClusters.add(pfPoint3);
								}
							}
							// Mirrors the rightward step; xPos > 1 keeps xPos - 2 at or above 0.
							if (pfPoint.xPos > 1)
							{
								PathPoint2 pfPoint2 = pfa2.grid.nodeGrid[pfPoint.xPos - 1][pfPoint.yPos];
								PathPoint2 pfPoint3 = pfa2.grid.nodeGrid[pfPoint.xPos - 2][pfPoint.yPos];
								if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0 && pfPoint3.zPos == pfPoint.zPos && pfPoint3.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									pfPoint3.heapIndex = targetGeneration;
									nextClusters.add(pfPoint3);
								}
								else if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									nextClusters.add(pfPoint2);
								}
								else if (pfPoint3.zPos == pfPoint.zPos && pfPoint3.heapIndex < 0)
								{
									pfPoint3.heapIndex = targetGeneration;
									nextClusters.add(pfPoint3);
								}
							}
							if (pfPoint.yPos < pfa2.grid.height - 1)
							{
								PathPoint2 pfPoint2 = pfa2.grid.nodeGrid[pfPoint.xPos][pfPoint.yPos + 1];
								if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									nextClusters.add(pfPoint2);
								}
							}
							if (pfPoint.yPos > 0)
							{
								PathPoint2 pfPoint2 = pfa2.grid.nodeGrid[pfPoint.xPos][pfPoint.yPos - 1];
								if (pfPoint2.zPos == pfPoint.zPos && pfPoint2.heapIndex < 0)
								{
									pfPoint2.heapIndex = targetGeneration;
									nextClusters.add(pfPoint2);
								}
							}
						}
						// An empty next frontier means the region has stopped growing, so the last
						// layer is handed to computeCentroid and findNearest. The loop then exits
						// because clusters becomes empty.
						if (nextClusters.size() <= 0)
						{
							pfa2.computeCentroid(sourceList);
							pfa2.findNearest(sourceList);
						}
						pfa2.clusters = nextClusters;
					}
					// A frontier that is still non-empty means growth was cut off by rad.
					// findNearest then gets every member that is either unclaimed or was claimed
					// in the final layer.
					if (pfa2.clusters.size() > 0)
					{
						ArrayList l = new ArrayList();
						for (PathPoint2 pl : pfa2.members)
						{
							PathPoint2 pfPoint = pl;
							if (pfPoint.heapIndex < 0 || pfPoint.heapIndex == layer)
							{
								l.add(pfPoint);
							}
						}
						pfa2.findNearest(l);
					}
				}
			}
		}
		
		// Only the rebuild of results is synchronized; the flood above runs outside the lock and
		// changes node heapIndex values directly.
		Object lock = this.lock;
		synchronized (lock)
		{
			this.results.clear();
			if (this.nodes != null)
			{
				for (int i = 0; i < this.nodes.size(); ++i)
				{
					PathPoint m;
					GridClusterer pfa;
					if ((pfa = this.nodes.get(i)).generation != -1)
					{
						// Packs cluster data into PathPoint fields: heapIndex holds the
						// generation, yPos the member count, and xPos and costScore the centroid.
						m = new PathPoint(this);
						m.heapIndex = pfa.generation;
						m.yPos = pfa.members.size();
						m.xPos = pfa.centroidX;
						m.costScore = pfa.centroidY;
						this.results.add(m);
					}
				}
			}
		}
	}
	
	public final ArrayList<PathPoint> copyResults()
	{
		ArrayList res = new ArrayList();
		Object lock = this.lock;
		synchronized (lock)
		{
			// Copies under the same lock propagate uses, so a caller never sees a half-rebuilt
			// list. The returned list belongs to the caller, but the PathPoint objects in it are
			// shared.
			res.addAll(this.results);
		}
		return res;
	}
	
}
