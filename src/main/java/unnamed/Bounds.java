package unnamed;

/**
 * Held or passed along by Angles, MemoryUsageSection, ObservableInt, Point3i2 and others without
 * any of its members being used, so it has none.
 */
public class Bounds {
}
