package unnamed;

/**
 * A type known by its class name.
 */
public class TypeBase
{
    public final String name;

    public TypeBase(String name)
    {
        this.name = name;
    }
}
