/*
 * Holds one process-wide AtomicInteger counter starting at 0 and one Log4j logger, both created
 * once in the static initializer and handed out by static getters, so every caller shares the same
 * instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class SharedState
{
    private StateOwner owner;
    private SleepResult handler;
    private static AtomicInteger idCounter;
    private static Logger log;
    
    static {
        SharedState.idCounter = new AtomicInteger(0);
        // With no argument, getLogger names the logger after the calling class, here SharedState.
        SharedState.log = LogManager.getLogger();
    }
    
    public static AtomicInteger getIdCounter() {
        return SharedState.idCounter;
    }
    
    public static Logger getLogger() {
        return SharedState.log;
    }
}
