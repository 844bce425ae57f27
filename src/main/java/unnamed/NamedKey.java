/*
 * Holds a name, a slot and an enabled flag. equals and hashCode use only these three, so the four
 * private references take no part in equality or hashing.
 */
package unnamed;

public final class NamedKey {
	private KeyCategory category;
	private KeyHandler handler;
	private KeyState state;
	private KeyListener listener;
	public int slot;
	public boolean enabled;
	public String name;

	public NamedKey(String name, int slot, boolean enabled) {
		this.name = name;
		this.slot = slot;
		this.enabled = enabled;
	}

	@Override
	public final int hashCode() {
		// name must be non-null, or both hashCode and equals throw.
		int result = this.name.hashCode();
		result = 31 * result + this.slot;
		result = 31 * result + (this.enabled?1:0);
		return result;
	}

	@Override
	public final boolean equals(Object o) {
		if(this != o) {
			if(o != null && this.getClass() == o.getClass()) {
				NamedKey other = (NamedKey)o;
				return this.slot == other.slot && this.enabled == other.enabled && this.name.equals(other.name);
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
}
