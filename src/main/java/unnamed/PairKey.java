/*
 * Value pair used for equality and hashing. Two pairs are equal when they hold the same owner
 * instance and equal keys, with two null keys counting as equal.
 */
package unnamed;

/**
 * Value pair of a KeyNames owner and a String key.
 */

public final class PairKey
{

	public String key;
    public KeyNames owner;
    private SlotInfo context;
    private KeyCategory category;
    private KeyModifier modifier;
    private KeyState state;
    private KeyBinding binding;
    private InputMapping mapping;
    private KeyTracker tracker;

    @Override
	final public boolean equals(Object otherObj)
	{
		if (this == otherObj) return true;
		if (otherObj == null || getClass() != otherObj.getClass()) return false;
		
		PairKey v = (PairKey) otherObj;
		
		// Owners are compared by reference, not with equals.
		if (owner != v.owner) return false;
		if (this.key != null) {
			return this.key.equals(v.key);
		} else {
			return v.key == null;
		}
	}
    
    @Override
    final public int hashCode()
    {
        int hash;
        // Throws NullPointerException when owner is null, although equals accepts a null owner.
        hash = owner.hashCode();
        hash = hash*31 + ((key != null)?(key.hashCode()):(0));
        return hash;
    }

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public PairKey(KeyNames owner, String key)
	{
		this.owner = owner;
		this.key = key;
	}

    @Override
    final public String toString()
	{
		{ return LangKeys.stringTable[642] + owner + StringTable2.stringTable[556] + key + '\''  + '}';}
	}

}
