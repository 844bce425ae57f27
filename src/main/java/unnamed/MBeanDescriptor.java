/*
 * Holds descriptive data for a management bean: its description, label, constructor and operation
 * metadata. A shared TypeRef is resolved once, when the class initializes, by loading a class
 * named in a string table and passing it to TypeRef.forClass.
 */
package unnamed;

import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class MBeanDescriptor extends AbstractServerHandle
{
    private ElementResolver connection;
    
    private String description;
    
    private String label;
    
    private MBeanConstructorInfo[] constructors;
    
    private MBeanOperationInfo[] operations;
    
    private Vector entries;
    
    private BoundingBox parent;
    
    private SkinEntry kind;
    
    private TypeRef handler;
    
    private FaceSide context;
    
    private CloudRenderer settings;
    
    private SessionState metadata;
    
    private static Class describedClass;
    
    /**
     * The describedClass check caches the loaded class. A class that cannot be found makes this
     * initializer throw, so MBeanDescriptor cannot be used at all.
     */
    private static TypeRef defaultInstance = TypeRef.forClass(describedClass == null
        ? (describedClass = loadClass(SnowSettingsKeys.strings[698]))
        : describedClass);
    
    // Resolves a class by name once, the way a class literal would.
    private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Keeps the ClassNotFoundException as the cause so the name that failed to load still
            // shows up in the stack trace.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
