/*
 * Wraps one configuration value in a public field, and isHidden always reports false.
 */
package unnamed;

import com.google.gson.JsonObject;

public class ConfigEntry2 {
    public Object value;

    public boolean isHidden() {
        return false;
    }

    /**
     * The JSON argument is not read here, and readJson below has an empty body.
     */
    public ConfigEntry2(Object value, JsonObject json) {
        this.value = value;
    }

    public void readJson(JsonObject json) {
    }

    public ConfigEntry2(Object value) {
        this.value = value;
    }
}
