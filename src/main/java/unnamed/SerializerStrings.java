package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class SerializerStrings {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] literals = LiteralStrings.literals;
}
