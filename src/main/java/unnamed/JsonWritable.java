package unnamed;

/**
 * A value that writes itself as JSON text; Angles.toJson uses it ahead of the map and list writers.
 */
public interface JsonWritable {
    String toJsonString();
}
