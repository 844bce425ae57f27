/*
 * Provides a Map.Entry view of one slot in a ValueMap's parallel keys and values arrays, reading
 * and writing owner.keys[index] and owner.values[index] directly, so setValue changes the map
 * itself. hashCode and equals treat a null key or value as hash 0 and compare with null-aware
 * equality.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, KeyValueEntry
{
private EnumSwitchMap sibling;

public @Override final Object getKey()
{
return owner.keys[index];
}
public @Override final int hashCode()
{
// For example, a key hashing to 5 with a null value gives 5 ^ 0 = 5.
return (owner.keys[index] == null ? 0 : owner.keys[index].hashCode() ) ^ (owner.values[index] == null ? 0 : owner.values[index].hashCode() );
}
public @Override final Object setValue(final Object obj)
{
final Object obj1 = owner.values[index];
owner.values[index] = obj;
return obj1;
}

public @Override final Object getValue()
{
return owner.values[index];
}
private ValueMap owner;
    /**
     * Public and mutable: changing it moves this view to another slot.
     */
    public int index;
public @Override final String toString()
{
return owner.keys[index] + StringTable4.strings[146] + owner.values[index];
}

public ArrayMapEntry(final ValueMap arraymap, final int i)
{
owner = arraymap;
index = i;
}

public @Override final boolean equals(final Object obj)
{
if(!(obj instanceof Map.Entry) )
{
return false;
}
final Map.Entry entry = (Map.Entry)obj;
if( (owner.keys[index] == null ? entry.getKey() == null : owner.keys[index].equals(entry.getKey() ) ) && (owner.values[index] == null ? entry.getValue() == null : owner.values[index].equals(entry.getValue() ) ) )
{
return true;
}
return false;
}
}
