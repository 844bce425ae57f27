package unnamed;

/**
 * Holds no instance state; its table is a first-commit table under this name.
 */
public final class SerializerStrings {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] literals = LiteralStrings.literals;
}
