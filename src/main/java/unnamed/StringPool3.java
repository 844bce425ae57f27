package unnamed;

/**
 * Holds no instance state.
 */
public final class StringPool3 {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] values = LiteralStrings.literals;
}
