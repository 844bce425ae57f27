package unnamed;

import org.apache.logging.log4j.LogManager;

/**
 * A type known by its class name, which also names the log it writes to.
 */
public class TypeBase
{
    public final String name;

    public TypeBase(String name)
    {
        this.name = name;
    }

    public final void info(String message)
    {
        LogManager.getLogger(this.name).info(message);
    }
}
