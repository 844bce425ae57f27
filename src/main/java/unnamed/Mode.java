package unnamed;

/**
 * Whether a ConfigEntry is switched on, switched off or left to its default. toBundle stores ON
 * and OFF as true and false and leaves DEFAULT out.
 */
public enum Mode {
    ON,
    OFF,
    DEFAULT;
}
