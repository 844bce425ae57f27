/*
 * Equality key holding a name and a stored hash. equals accepts only objects whose class is
 * exactly the one resolved by name, then compares names.
 */
package unnamed;

public final class TypeKey {

	private TimedScheduleModule owner;
	private String name;
	private CacheManager signature;
	private int hash;
	private ReferenceType referenceType;
	private static Class keyClass;

	/**
	 * Returns the stored field and computes nothing here.
	 */
	@Override
	public final int hashCode() {
		return this.hash;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else {
			// the compared class is looked up by name once and cached
			return other != null
				&& (keyClass == null ? (keyClass = loadClass(SharedStrings.strings[983])) : keyClass) == other.getClass()
				&& this.name.equals(((TypeKey) other).name);
		}
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError with the original exception as its
	 * cause.
	 */
	private static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
