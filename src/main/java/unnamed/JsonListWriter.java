package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Writes a list as a JSON array, each element through Angles.toJson.
 */
public final class JsonListWriter {
    public static String toJsonString(List list) {
        if (list == null) {
            return Angles.toJson(null);
        }
        StringBuffer out = new StringBuffer();
        out.append('[');
        Iterator it = list.iterator();
        while (it.hasNext()) {
            out.append(Angles.toJson(it.next()));
            if (it.hasNext()) {
                out.append(',');
            }
        }
        out.append(']');
        return out.toString();
    }
}
