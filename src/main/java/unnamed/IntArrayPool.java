/*
 * Pools int arrays in two tiers that are reused between calls to returnArrays. Requests up to 256
 * get a length-256 array, and larger ones get an array as long as the largest size requested so
 * far. Each tier has a free list and an in-use list, all static and guarded by the class lock.
 * Handed-out arrays are not cleared, so they may still hold values from earlier use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntArrayPool 
{
	private static List pooledArrays = new ArrayList();
	private static List borrowedArrays = new ArrayList();
	private static List freeArrays = new ArrayList();
	private static List usedArrays = new ArrayList();
	private static int maxArrayLength = 256;
	
	
	private ArrayConfig arrayConfig;
	private BoneNode arrayHelper;
	private ConfigStore cacheHolder;
	private BoneNode poolHolder;
	private StringValue sizeLookup;
	private LootRoomPiece lengthHolder;
	private ThirstHud sizeTracker;

	/**
	 * Borrow an array from pool
	 */
	public static synchronized int[] borrowArray(int size)
	{
		// Small requests share one fixed length, so the returned array may be longer than size.
		if (size <= 256)
		{
			if (pooledArrays.isEmpty())
			{
				int[] array = new int[256];
				borrowedArrays.add(array);
				return (int[]) array;
			}
			
			int[] array = (int[]) pooledArrays.remove(pooledArrays.size() - 1);
			borrowedArrays.add(array);
			return (int[]) array;
		}
		
		// A new largest size drops every tracked large array because they are now too short. For
		// example, borrowArray(300) with maxArrayLength at 256 sets it to 300 and returns a new
		// int[300]. Large arrays already handed out stay with their callers but will not come back
		// to the pool.
		if (size > maxArrayLength)
		{
			maxArrayLength = size;
			
			freeArrays.clear();
			usedArrays.clear();
			
			int[] array = new int[maxArrayLength];
			usedArrays.add(array);
			return (int[]) array;
		}
		
		// A request between 257 and maxArrayLength still gets a full maxArrayLength array.
		if (freeArrays.isEmpty())
		{
			int[] array = new int[maxArrayLength];
			usedArrays.add(array);
			return (int[]) array;
		}
		
		int[] array = (int[]) freeArrays.remove(freeArrays.size() - 1);		
		usedArrays.add(array);
		return (int[]) array;
	}

	/**
	 * Return arrays to pool
	 */
	public static synchronized void returnArrays()
	{
		// One array is dropped from each free list before in-use arrays move back, so an idle pool
		// shrinks by one per call.
		if (!freeArrays.isEmpty())
			freeArrays.remove(freeArrays.size() - 1);
		
		if (!pooledArrays.isEmpty())
			pooledArrays.remove(pooledArrays.size() - 1);
		
		freeArrays.addAll(usedArrays);
		pooledArrays.addAll(borrowedArrays);
		
		usedArrays.clear();
		borrowedArrays.clear();
	}
	
	public static synchronized String describePoolSizes()
	{
		// Joins the four list sizes with string-table entries.
		return CommonStrings.strings[615] + freeArrays.size() + CommonStrings.strings[616] + pooledArrays.size() + CommonStrings.strings[617] + usedArrays.size() + CommonStrings.strings[618] + borrowedArrays.size();
	}
}
