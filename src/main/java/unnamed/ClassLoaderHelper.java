/*
 * Registers one class with TypeRef when the class is first initialized, loading that class by its
 * name from StringTable.
 */
package unnamed;

public final class ClassLoaderHelper
{
	private static TypeRef bootstrap;
	private EmptyListIterator instance;
	private static Class cachedClass;

	static {
		// The class is loaded only if nothing is cached yet, and the cached value is then handed
		// to TypeRef.forClass.
		TypeRef.forClass(ClassLoaderHelper.cachedClass = ((ClassLoaderHelper.cachedClass != null) ? ClassLoaderHelper.cachedClass : loadClass(StringTable.strings[578])));
	}

	private static Class loadClass(final String s) {
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException cause) {
			// A ClassNotFoundException becomes an unchecked NoClassDefFoundError that keeps the
			// original as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cause);
		}
	}
}
