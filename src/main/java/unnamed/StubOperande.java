package unnamed;

/**
 * Holds no instance state; its table is a first-commit table under this name.
 */
public final class StubOperande {
    /** The same table as StringConstants2.stringTable: every entry read here fits its use at the same index. */
    public static String[] strings = StringConstants2.stringTable;
}
