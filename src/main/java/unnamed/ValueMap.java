package unnamed;

/**
 * An open-addressing hash map from objects to objects: keys and values sit in two parallel arrays
 * of a power-of-two capacity, probed linearly. The null key lives in the extra slot at capacity.
 */
public class ValueMap
{
    public Object[] keys;
    public Object[] values;
    public int mask;
    /** The table size without the extra slot; also the index of the null key's slot. */
    public int capacity;
    public boolean containsNullKey;
    public int size;
    private int maxFill;
    private final float loadFactor = 0.75F;

    public ValueMap()
    {
        this.capacity = HashUtils.tableCapacity(16, this.loadFactor);
        this.mask = this.capacity - 1;
        this.maxFill = Math.min((int)Math.ceil((double)((float)this.capacity * this.loadFactor)), this.capacity - 1);
        this.keys = new Object[this.capacity + 1];
        this.values = new Object[this.capacity + 1];
    }

    public Object get(Object key)
    {
        if (key == null)
        {
            return this.containsNullKey ? this.values[this.capacity] : null;
        }

        int pos = HashUtils.spreadHash(key.hashCode()) & this.mask;

        for (Object current = this.keys[pos]; current != null; current = this.keys[pos = pos + 1 & this.mask])
        {
            if (current.equals(key))
            {
                return this.values[pos];
            }
        }

        return null;
    }

    public boolean containsKey(Object key)
    {
        if (key == null)
        {
            return this.containsNullKey;
        }

        int pos = HashUtils.spreadHash(key.hashCode()) & this.mask;

        for (Object current = this.keys[pos]; current != null; current = this.keys[pos = pos + 1 & this.mask])
        {
            if (current.equals(key))
            {
                return true;
            }
        }

        return false;
    }

    public boolean containsValue(Object value)
    {
        if (this.containsNullKey && (this.values[this.capacity] == null ? value == null : this.values[this.capacity].equals(value)))
        {
            return true;
        }

        for (int i = this.capacity; i-- != 0;)
        {
            if (this.keys[i] != null && (this.values[i] == null ? value == null : this.values[i].equals(value)))
            {
                return true;
            }
        }

        return false;
    }

    public Object put(Object key, Object value)
    {
        int pos;

        if (key == null)
        {
            if (this.containsNullKey)
            {
                Object old = this.values[this.capacity];
                this.values[this.capacity] = value;
                return old;
            }

            this.containsNullKey = true;
            pos = this.capacity;
        }
        else
        {
            pos = HashUtils.spreadHash(key.hashCode()) & this.mask;

            for (Object current = this.keys[pos]; current != null; current = this.keys[pos = pos + 1 & this.mask])
            {
                if (current.equals(key))
                {
                    Object old = this.values[pos];
                    this.values[pos] = value;
                    return old;
                }
            }
        }

        this.keys[pos] = key;
        this.values[pos] = value;

        if (this.size++ >= this.maxFill)
        {
            this.rehash(HashUtils.tableCapacity(this.size + 1, this.loadFactor));
        }

        return null;
    }

    public Object remove(Object key)
    {
        if (key == null)
        {
            return this.containsNullKey ? removeNullKey(this) : null;
        }

        int pos = HashUtils.spreadHash(key.hashCode()) & this.mask;

        for (Object current = this.keys[pos]; current != null; current = this.keys[pos = pos + 1 & this.mask])
        {
            if (current.equals(key))
            {
                return removeAt(this, pos);
            }
        }

        return null;
    }

    public void clear()
    {
        if (this.size != 0)
        {
            this.size = 0;
            this.containsNullKey = false;
            java.util.Arrays.fill(this.keys, null);
            java.util.Arrays.fill(this.values, null);
        }
    }

    /** Takes out the entry in the slot and closes the gap in its probe run. */
    public static Object removeAt(ValueMap map, int pos)
    {
        Object old = map.values[pos];
        map.values[pos] = null;
        --map.size;
        map.shiftKeys(pos);
        return old;
    }

    public static Object removeNullKey(ValueMap map)
    {
        map.containsNullKey = false;
        map.keys[map.capacity] = null;
        Object old = map.values[map.capacity];
        map.values[map.capacity] = null;
        --map.size;
        return old;
    }

    /** Moves later entries of the probe run back into the emptied slot. */
    private void shiftKeys(int pos)
    {
        while (true)
        {
            int last = pos;
            pos = pos + 1 & this.mask;
            Object current;

            while (true)
            {
                if ((current = this.keys[pos]) == null)
                {
                    this.keys[last] = null;
                    this.values[last] = null;
                    return;
                }

                int slot = HashUtils.spreadHash(current.hashCode()) & this.mask;

                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos)
                {
                    break;
                }

                pos = pos + 1 & this.mask;
            }

            this.keys[last] = current;
            this.values[last] = this.values[pos];
        }
    }

    private void rehash(int newCapacity)
    {
        Object[] oldKeys = this.keys;
        Object[] oldValues = this.values;
        int newMask = newCapacity - 1;
        Object[] newKeys = new Object[newCapacity + 1];
        Object[] newValues = new Object[newCapacity + 1];
        int i = this.capacity;
        int pos;

        for (int j = this.containsNullKey ? this.size - 1 : this.size; j-- != 0; newValues[pos] = oldValues[i])
        {
            --i;

            while (oldKeys[i] == null)
            {
                --i;
            }

            if (newKeys[pos = HashUtils.spreadHash(oldKeys[i].hashCode()) & newMask] != null)
            {
                while (newKeys[pos = pos + 1 & newMask] != null)
                {
                }
            }

            newKeys[pos] = oldKeys[i];
        }

        newValues[newCapacity] = oldValues[this.capacity];
        this.capacity = newCapacity;
        this.mask = newMask;
        this.maxFill = Math.min((int)Math.ceil((double)((float)this.capacity * this.loadFactor)), this.capacity - 1);
        this.keys = newKeys;
        this.values = newValues;
    }
}
