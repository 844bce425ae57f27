package unnamed;

public final class SentinelObject {
	private TypedEntry2 key;
	private SignRenderer value;

	public SentinelObject() {
	}

	// The byte argument is ignored; it only gives a distinct constructor signature.
	public SentinelObject(byte unused) {
		this();
	}

	@Override
	public final String toString() {
		return LocalizedStrings.strings[292];
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	@Override
	public final boolean equals(Object obj) {
		// An instance equals itself and null. The constant hash of 0 stays consistent with that
		// rule.
		return obj == null || obj == this;
	}

	@Override
	public final Object clone() {
		// Returns the same instance, so copies keep identity.
		return this;
	}
}
