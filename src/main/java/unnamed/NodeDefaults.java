package unnamed;

/**
 * Where a setting node's default comes from: its own starting value, or the node it belongs to.
 */
public enum NodeDefaults {
    DEFAULT_VALUE,
    DEFAULT_PARENT;
}
