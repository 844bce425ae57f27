/*
 * Looks up and caches a declared constructor of the class a ClassHandle loads, picking one whose
 * parameter types match the given array, and makes it accessible for reflection. The constructor
 * runs the lookup at once, and every later getConstructor call returns the cached result, a miss
 * included.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorHandle {
    
    public ConstructorHandle(ClassHandle i, Class[] ai) {
        resolved = false;
        constructor = null;
        targetClass = i;
        paramTypes = ai;
        getConstructor();
    }
    
    public final Constructor getConstructor() {
        if (resolved) {
            return constructor;
        }
        // Set before any lookup work, so an unloaded class, a failed match or an exception is
        // never retried; from then on each call returns null or the stored value.
        resolved = true;
        Class class1;
        if ((class1 = targetClass.getLoadedClass()) == null) {
            return null;
        }
        try {
            Constructor[] declaredConstructors = class1.getDeclaredConstructors();
            Constructor found = null;
            // The first match wins; the platform returns declared constructors in no set order.
            for (Constructor candidate : declaredConstructors) {
                if (ReflectUtil.parametersMatch(paramTypes, candidate.getParameterTypes())) {
                    found = candidate;
                    break;
                }
            }
            this.constructor = found;
            if (this.constructor == null) {
                Config2.logInfo(StringTable.strings[579] + class1.getName() + StringTable.strings[580] + Config2
                        .arrayToString((Object[]) paramTypes));
            }
            if (this.constructor != null) {
                this.constructor.setAccessible(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return this.constructor;
    }

    /** True when the constructor was found. */
    public final boolean isEnabled() {
        return getConstructor() != null;
    }

    public Constructor constructor;
    
    
    private ClassHandle targetClass = null;
    private Class[] paramTypes = null;
    public boolean resolved;

    private SingletonHolder2 holder;
    
    private HopperBlockEntity entityRenderMap;
    private CacheEntry cache;
    private KeyNames keyNames;
    private TextBuilder builder;
}
