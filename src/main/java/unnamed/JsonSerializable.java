package unnamed;

import com.google.gson.JsonElement;

/**
 * Extra data a statistic keeps beside its value, saved with it in the statistics file.
 */
public interface JsonSerializable {
    void read(JsonElement json);

    JsonElement write();
}
