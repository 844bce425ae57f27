package unnamed;

import org.apache.logging.log4j.LogManager;

/**
 * A type known by its class name, which also names the log it writes to.
 */
public class TypeBase
{
    public final String name;
    /** The level this log is set to; the root log (MessageHolder) always holds one. */
    public Level message;

    public TypeBase(String name)
    {
        this.name = name;
    }

    public final void info(String message)
    {
        LogManager.getLogger(this.name).info(message);
    }
}
