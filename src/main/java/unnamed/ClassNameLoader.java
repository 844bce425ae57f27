/*
 * Loads one class by a name taken from a string table when this class is initialized, and keeps it
 * in a static field. It also declares static locale, date format and number format fields.
 */
package unnamed;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class ClassNameLoader extends Base {
    private static Class loadedClass;

    private static String cachedName;
    private GameOptions2 handler;

    static {
        // Loads the class named by the string table entry once and touches its name
        (loadedClass == null ? (loadedClass = loadClass(ConstantKeys.stringTable[488])) : loadedClass).getName();
    }


    private static Locale locale = null;
    private static DateFormat dateFormat;
    private static NumberFormat numberFormat;
    private static Locale fallbackLocale;

    /**
     * Class.forName failures become a NoClassDefFoundError with the original exception as its
     * cause, so the static initializer needs no checked catch and a missing class stops this class
     * from initializing.
     */
    private static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
