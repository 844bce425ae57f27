/*
 * Represents a type by name. forClass looks up instances by class name through TypeCache. Class
 * initialization first loads a class named in a string table and fails if that class is missing.
 */
package unnamed;

public class TypeRef extends TypeBase
{
    private static Class referencedClass;
    
    static 
    {
        (referencedClass == null
            ? (referencedClass = loadClass(LangKeys.stringTable[23]))
            : referencedClass).getName();
    }
    
    // Resolves a class by name once, the way a class literal would.
    private static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    public TypeRef(String name)
    {
        super(name);
    }
    
    public static TypeRef forClass(Class type)
    {
        // TypeCache decides whether equal names share one instance.
        return TypeCache.lookup(type.getName());
    }
}
