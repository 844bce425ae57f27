package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

/**
 * A set of names kept with a statistic, such as the biomes a player has been to. It is saved as a
 * JSON array of strings.
 */
public class SerializableSet extends ForwardingSet implements JsonSerializable {
    private final Set names = Sets.newHashSet();

    @Override
    public void read(JsonElement json) {
        // Anything other than an array leaves the set as it is.
        if (json.isJsonArray()) {
            Iterator iterator = json.getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                this.add(((JsonElement)iterator.next()).getAsString());
            }
        }
    }

    @Override
    public JsonElement write() {
        JsonArray array = new JsonArray();
        Iterator iterator = this.iterator();

        while (iterator.hasNext()) {
            array.add(new JsonPrimitive((String)iterator.next()));
        }

        return array;
    }

    @Override
    protected Set delegate() {
        return this.names;
    }
}
