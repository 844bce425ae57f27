/*
 * Consumer that stores each accepted Long under one fixed key, so each call replaces the previous
 * value.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

public final class MapPutConsumer implements Consumer {
    private HashMap map;
    private String key;

    public MapPutConsumer(PingResponseHandler handler, HashMap map, String key) {
        this.map = map;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        // Any non-Long input throws ClassCastException here.
        Long o = (Long) obj;

        map.put(key, o);
    }
}
