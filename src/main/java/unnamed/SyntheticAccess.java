package unnamed;

/**
 * Held or passed along by ValueBinder without any of its members being used, so it has none.
 */
public class SyntheticAccess {
}
