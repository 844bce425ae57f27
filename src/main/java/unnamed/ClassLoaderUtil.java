package unnamed;

public final class ClassLoaderUtil extends Base {

    private static Class<?> referencedClass;

    // Loads the class named in the string table when this class is initialized
    static {
        (referencedClass == null
                ? (referencedClass = loadClass(StringConstants.stringTable[842]))
                : referencedClass).getName();
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrown as an unchecked error so the static initializer fails, with the original
            // exception kept as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
