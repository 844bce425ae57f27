package unnamed;

import java.util.ArrayList;

/**
 * Wraps an ArrayList that may hold nulls; nullCount tracks its non-null entries so compact can
 * decide when to drop the nulls.
 */
public final class SparseList {
	/**
	 * Compacts the list and removes null entries, but only once the share of non-null entries has dropped to the load factor
	 */
	public final void compact()
	{
		// Nothing stored at all, just reset
		if(nullCount <= 0 && items.size() <= 0)
		{
			this.clear();
			return;
		}
		
		// Don't collapse too frequently
		if(items.size() > this.compactThreshold)
		{
			float percent;
			// Share of non-null entries: 12 of 20 gives 0.6, which compacts at the default 0.75; a
			// load factor of 1.0 always compacts.
			if((percent=(((float)this.nullCount / (float)items.size()))) <= loadFactor)
			{
				int nullIndex = 0; // Next slot to move a non-null entry to
				// Keeps the order of non-null entries; nullIndex ends as their count.
				for(int i =0; i < items.size(); i++)
				{
					Object o;
					if((o=items.get(i)) != null)
					{
						if(i != nullIndex)
							items.set(nullIndex, o);
						
						nullIndex++;
					}
				}
				
				// Delete the leftover tail entries
				for(int i = items.size()-1; i >= nullIndex; i--)
				{
					items.remove(i);
				}
			}
		}
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------
	// - CACHED LIST OPERATIONS (DON'T WORRY ABOUT THIS STUFF)
	// ----------------------------------------------------------------------------------------------------------------------------	
	public final int size()
	{
		return items.size();
	}
	
	public final Object set(int pos, Object o)
	{
		return this.setAt(pos, o);
	}

	/**
	 * Uses ArrayList set
	 */
	public final Object setAt(int pos, Object o)
	{
		Object replaced = this.items.set(pos, o);
		// The count changes only when nullness changes; swapping one value for another leaves it
		// as is.
		if(o != replaced)
		{
			if(replaced == null)
			{
				this.nullCount++;
			}
			
			if(o == null)
			{
				this.nullCount--;
			}
		}
		
		return replaced;
	}
	
	/**
	 * Uses ArrayList remove(pos)
	 */
	public final Object removeAt(int pos)
	{
		Object result = this.items.remove(pos);
		
		if(result != null)
		{
			this.nullCount--;
		}
		
		return result;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------
	// - CORE LIST PROPERTIES (DON'T WORRY ABOUT THIS STUFF)
	// ----------------------------------------------------------------------------------------------------------------------------	
	public ArrayList items = null;
	
	/**
	 * The load factor, which defines when compactions should be made
	 */
	private float loadFactor = 1.0f;
	
	/**
	 * Sets the threshold at which we'll compact
	 */
	private int compactThreshold = 0;
	
	/**
	 * The number of elements in this array that are not null
	 */
	private int nullCount = 0;

	/**
	 * Create the List with an initial capacity and a load factor, typicall Collection LoadFactors are .75f and 1.0f
	 * @param capacity
	 * @param loadFactor
	 */
	public SparseList(int capacity, float loadFactor)
	{
		items = new ArrayList(capacity);		
		
		this.compactThreshold = capacity;
		this.loadFactor = loadFactor;		
	}
	
	/**
	 * Create the List with an initial capacity and a default load factor of .75f
	 * @param capacity
	 */
	public SparseList(int capacity)
	{
		this(capacity, .75f);
	}
	
	public final void clear()
	{
		this.items.clear();
		this.nullCount = 0;
	}
	
	public SparseList()
	{
		this(10, .75f);
	}
	
	public final boolean contains(Object o)
	{
		return items.contains(o);
	}
	
	public final Object get(int pos)
	{
		return items.get(pos);
	}
	
	public final boolean add(Object o)
	{
		if(o != null)
		{
			this.nullCount++;
		}
		
		return items.add(o);
	}

}
