/*
 * At class initialization, builds one instance whose constructor checks by reflection that a class
 * named in a string table has a given public no-argument method, and builds a ClonedTableLocal
 * unless ItemType.isJava1 is true.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodProbe
{
    private ToggleButton2 wrapper;
    private Object extra;
    private boolean java1;
    private CharBuilder listener;
    private FadingParticle2 holder;
    private Method probeMethod;
    private static Class probedClass;
    private static int version;
    private static MethodProbe instance;
    
    private static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrows the checked lookup failure as an unchecked error that carries it as the
            // cause, so a missing class escapes the constructor.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    public MethodProbe() {
        this.java1 = ItemType.isJava1();
        if (!this.java1) {
            this.extra = new ClonedTableLocal();
        }
        // Only checks that the method exists; a missing method is ignored
        try {
            if (MethodProbe.probedClass == null) {
                MethodProbe.probedClass = loadClass(CommonStrings.strings[639]);
            }
            final Class cls = MethodProbe.probedClass;
            // A null parameter-type array is treated as empty, so only a no-argument method
            // matches.
            cls.getMethod(CommonStrings.strings[640], (Class[])null);
        }
        catch (NoSuchMethodException e) {
            return;
        }
    }
    
    static {
        MethodProbe.version = 7;
        MethodProbe.instance = new MethodProbe();
    }
}
