package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class ModuleStrings {
    /** The same table as LiteralStrings.literals: every entry read here fits its use at the same index. */
    public static String[] strings = LiteralStrings.literals;
}
