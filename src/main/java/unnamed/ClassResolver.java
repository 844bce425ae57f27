/*
 * Loads one class by name from a string table when this class initializes, caches it in a static
 * field and passes it to TypeRef.forClass.
 */
package unnamed;

public final class ClassResolver {
    private static TypeRef loader;
    private ModeButton handler;
    private static Class cachedClass;
    private static int lookupIndex;
    private FileListCellRenderer resource;
    private static String cachedName;

    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into an unchecked error so the static initializer
            // can call this.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    static {
        if (cachedClass == null) {
            cachedClass = ClassResolver.loadClass(StringTable2.entries[705]);
        }
        TypeRef.forClass(cachedClass);
    }
}
