/*
 * Keeps two mutable references given at construction; the other private fields stay unassigned.
 */
package unnamed;

/**
 * Basically a tuple of 2 objects.
 */
public final class Pair
{
	public Object first;
	public Object second;

	private EntryTag tag;
	private DeferredTask cache;
	private PlaceholderWriter holder;

	public Pair(Object o1, Object o2)
	{
		this.first = o1;
		this.second = o2;
	}
}
