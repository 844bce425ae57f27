/*
 * Holds static counter, limit and label fields; its initializer just reads the string table.
 */
package unnamed;

public final class ClassConstants
{
    private static int counter;
    private static int limit;
    private static String label;
    private BoneNode node;

    static {
        String[] strings = StringTable2.table;
    }
}
