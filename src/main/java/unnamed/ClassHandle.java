/*
 * Wraps a class, given by name or as a Class object, and resolves a name with Class.forName at
 * most once, caching the outcome; isLoaded and exists both trigger that resolution and report
 * whether it produced a class.
 */
package unnamed;

public class ClassHandle
{
    private boolean resolved;
    private LaunchConfig errorHandler;
    private Class loadedClass;
    private String className;
    private ResourceEntry owner;
    private ResourceMetadata metadata;
    
    public final boolean isLoaded() {
        return this.getLoadedClass() != null;
    }

    /** The same as getLoadedClass, under the name ResourceMappingLoader calls. */
    public final Class getTargetClass() {
        return this.getLoadedClass();
    }

    /** The same check, under the name the chunk builders use. */
    public final boolean exists() {
        return this.isLoaded();
    }
    
    public final Class getLoadedClass() {
        // Once resolved is set, the cached value is returned even when it is null, so a failed
        // lookup is never retried.
        if (this.resolved) {
            return this.loadedClass;
        }
        this.resolved = true;
        try {
            this.loadedClass = Class.forName(this.className);
        }
        catch (ClassNotFoundException ex) {
            ConfigFlags.logMessage(StringTable2.strings[438] + this.className);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        return this.loadedClass;
    }
    
    public ClassHandle(final String className, final boolean b) {
        this.resolved = false;
        this.loadedClass = null;
        this.className = className;
        // With b false the class is looked up at once; with b true the lookup waits for the first
        // call to getLoadedClass.
        if (!b) {
            this.getLoadedClass();
        }
    }
    
    public ClassHandle(final Class loadedClass) {
        this.resolved = false;
        this.loadedClass = null;
        this.loadedClass = loadedClass;
        this.className = loadedClass.getName();
        this.resolved = true;
    }
    
    public ClassHandle(final String s) {
        this(s, false);
    }
}
