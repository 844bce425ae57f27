package unnamed;

/**
 * The kind of value a setting node holds, read from the type of its content.
 */
public enum ValueType {
    BOOLEAN,
    LIST,
    ENUM,
    STRING,
    FLOAT,
    DOUBLE,
    INTEGER;
}
