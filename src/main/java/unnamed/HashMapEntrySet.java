/*
 * Presents the entries of an open-addressing hash map as a set, reading the map's key and value
 * arrays, mask and capacity directly. Membership and removal hash the key, mask it to a slot, then
 * probe linearly, and both key and value must match. Values are compared with null-aware equality.
 * A null key lives outside the table in values[capacity] and is flagged by containsNullKey. Size,
 * clear and iteration go straight to the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class HashMapEntrySet extends AbstractSet2 {
	private ValueMap map;

	@Override
	public final boolean contains(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry;
		Object key = (entry = (Map.Entry) object).getKey();
		Object value = entry.getValue();
		// Null cannot sit in the keys array, because null marks an empty slot there, so the null
		// key's value is kept in the extra slot at index capacity.
		if (key == null) {
			if (this.map.containsNullKey && (this.map.values[this.map.capacity] == null
					? value == null : this.map.values[this.map.capacity].equals(value))) {
				return true;
			}
			return false;
		}
		Object[] keys = this.map.keys;
		// The mask keeps the slot inside the table; for example, mask 15 with a spread hash of 37
		// gives slot 5.
		int index = HashUtils.spreadHash(key.hashCode()) & this.map.mask;
		Object candidate;
		if ((candidate = keys[index]) == null) {
			return false;
		}
		// A null stored value matches only a null entry value.
		if (key.equals(candidate)) {
			if (this.map.values[index] == null) {
				if (value == null) {
					return true;
				}
				return false;
			}
			return this.map.values[index].equals(value);
		}
		// Linear probing until the key or an empty slot is found
		while (true) {
			// The index wraps through the mask, so with mask 15 it moves from 15 to 0. Probing
			// stops at the first empty slot, because a key is never stored past one on its probe
			// path.
			if ((candidate = keys[index = index + 1 & this.map.mask]) == null) {
				return false;
			}
			if (key.equals(candidate)) {
				if (this.map.values[index] == null) {
					if (value == null) {
						return true;
					}
					return false;
				}
				return this.map.values[index].equals(value);
			}
		}
	}

	@Override
	public final boolean removeEntry(Object object) {
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entry;
		Object key = (entry = (Map.Entry) object).getKey();
		Object value = entry.getValue();
		if (key == null) {
			if (this.map.containsNullKey && (this.map.values[this.map.capacity] == null
					? value == null : this.map.values[this.map.capacity].equals(value))) {
				ValueMap.removeNullKey(this.map);
				return true;
			}
			return false;
		}
		Object[] keys = this.map.keys;
		int index = HashUtils.spreadHash(key.hashCode()) & this.map.mask;
		Object candidate;
		if ((candidate = keys[index]) == null) {
			return false;
		}
		if (candidate.equals(key)) {
			// A key match whose value differs means the entry is absent, so nothing is removed.
			if (this.map.values[index] == null ? value == null : this.map.values[index].equals(value)) {
				// The map removes the slot itself and keeps its own state and size consistent.
				ValueMap.removeAt(this.map, index);
				return true;
			}
			return false;
		}
		// Linear probing until a matching entry or an empty slot is found
		while (true) {
			if ((candidate = keys[index = index + 1 & this.map.mask]) == null) {
				return false;
			}
			if (candidate.equals(key) && (this.map.values[index] == null ? value == null : this.map.values[index].equals(value))) {
				ValueMap.removeAt(this.map, index);
				return true;
			}
		}
	}

	@Override
	public final int size() {
		return this.map.size;
	}

	@Override
	public final ObjectIterator entryIterator() {
		return new EntryIterator(this.map, (byte) 0);
	}

	@Override
	public final Iterator iterator() {
		return this.entryIterator();
	}

	private HashMapEntrySet(ValueMap map) {
		this.map = map;
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	/**
	 * The byte argument is not used; this constructor only calls the private one.
	 */
	public HashMapEntrySet(ValueMap map, byte ignored) {
		this(map);
	}
}
