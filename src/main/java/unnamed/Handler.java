package unnamed;

import com.google.gson.JsonDeserializer;

/**
 * Reads one named section of a metadata JSON file; getName gives the section's key.
 */
public interface Handler extends JsonDeserializer {
    String getName();
}
