package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class StubOperande {
    /** The same table as StringConstants2.stringTable: every entry read here fits its use at the same index. */
    public static String[] strings = StringConstants2.stringTable;
}
