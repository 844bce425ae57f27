package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One TypeRef per class name, built the first time the name is looked up.
 */
public final class TypeCache
{
    private static Map types = new HashMap();

    public static synchronized TypeRef lookup(String name)
    {
        TypeRef type = (TypeRef)types.get(name);

        if (type == null)
        {
            type = new TypeRef(name);
            types.put(name, type);
        }

        return type;
    }
}
