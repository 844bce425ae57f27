package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares fields and a static block only; it has no methods.
 */
public final class CacheRegistry
{
    private SlotContext handler;
    private ValueParser2 settings;
    private ResourceLocation loader;
    private ListenerHolder listener;
    private static Map<String, Long> timestamps;
    
    static {
        // the created map is not stored; timestamps stays null
        new HashMap<String, Long>();
    }
}
