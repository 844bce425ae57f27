/*
 * Holds two public reflective Method references, readMethod and writeMethod, which other code sets
 * and reads directly.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache2 {
    private ArrayHolder classRef;
    private TargetChaseTask fieldAccessor;
    private RegexOption methodHandle;
    public Method readMethod;
    public Method writeMethod;
    private FileListTransferable transferable;
}
