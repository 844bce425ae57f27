/*
 * Stores an int hash and an object value, plus a link to a next entry and an index; two entries
 * are equal when both hash and value match.
 */
package unnamed;

public class IntMapEntry
{
	public Object value;
	public int hash;
	public IntMapEntry next;
	public int index;

	public IntMapEntry(int i, int hash, Object value, IntMapEntry next)
	{
		this.value = value;
		this.next = next;
		this.hash = hash;
		this.index = i;
	}

	@Override
	public String toString()
	{
		return hash + ControlledEntity.value[763] + this.value;
	}

	@Override
	public int hashCode()
	{
		return EntityIdMap.hash(this.hash);
	}

	@Override
	public boolean equals(Object object)
	{
		if (!(object instanceof IntMapEntry))
			return false;
		else
		{
			IntMapEntry other = (IntMapEntry)object;
			// A null value equals only another null; otherwise the value's own equals decides.
			return this.hash == other.hash && (this.value == other.value || this.value != null && this.value.equals(other.value));
		}
	}
}
