package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a HandlerRegistry2 registration is keyed by. Every key puts itself into registry under
 * its name when built.
 */
public interface ChannelKey {
    Map registry = new HashMap();

    String getName();

    boolean isReadOnly();

    int measure(List args);
}
