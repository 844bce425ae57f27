/*
 * Only the static initializer does work. When the class loads, it resolves a class named in a
 * string table, caches it in cacheKey, and passes it to TypeRef.forClass.
 */
package unnamed;

import java.io.File;
import java.util.Hashtable;

public final class ReflectiveLoader2 {

	private static String name;
	private Hashtable cache;
	private StateView owner;
	private File file;
	private static int counter;
	private static ReflectiveLoader2 instance;
	private static String label;
	private ParentScreen listener;
	private static TypeRef helper;

	private static Class cacheKey;

	private static Class setup(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError with the lookup failure as its
			// cause, which makes the static initializer fail.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}

	static {
		String[] messages = MessageTable.strings;
		String[] strings = StringTable3.strings;
		TypeRef.forClass(cacheKey == null
				? (cacheKey = setup(StringTable3.strings[211]))
				: cacheKey);
	}
}
