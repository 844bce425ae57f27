package unnamed;

/**
 * The type an expression evaluates to: PRIMARY for a float, SECONDARY for a boolean. The other
 * names are the ones the expression classes read for the same two types.
 */
public enum ValueKind {
    PRIMARY,
    SECONDARY;

    /** A float function and a float value are both PRIMARY. */
    public static final ValueKind FUNCTION = PRIMARY;
    public static final ValueKind motionZ = PRIMARY;

    /** A rule and a boolean value are both SECONDARY. */
    public static final ValueKind RULE = SECONDARY;
    public static final ValueKind BOOLEAN = SECONDARY;
}
