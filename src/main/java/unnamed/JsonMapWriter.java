package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes a map as a JSON object: each key as a string, each value through Angles.toJson.
 */
public final class JsonMapWriter {
    public static String toJsonString(Map map) {
        if (map == null) {
            return Angles.toJson(null);
        }
        StringBuffer out = new StringBuffer();
        out.append('{');
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            out.append(Angles.toJson(String.valueOf(entry.getKey()))).append(':').append(Angles.toJson(entry.getValue()));
            if (it.hasNext()) {
                out.append(',');
            }
        }
        out.append('}');
        return out.toString();
    }
}
