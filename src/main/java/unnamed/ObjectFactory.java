package unnamed;

/**
 * The kind of account a session signs in with, looked up by the name the launcher passes
 * (--userType).
 */
public enum ObjectFactory {
    LEGACY;

    /** The kind whose name matches, ignoring case; null for an unknown name. */
    public static ObjectFactory register(String name) {
        for (ObjectFactory type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }

        return null;
    }
}
