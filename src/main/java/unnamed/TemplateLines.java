package unnamed;

/**
 * Holds no instance state; its table is a first-commit table under this name.
 */
public final class TemplateLines {
    /** The same table as StringTable.strings: every entry read here fits its use at the same index. */
    public static String[] values = StringTable.strings;
}
