/*
 * A WorldProvider whose dimension name is a fixed string-table entry.
 */
package unnamed;

public final class NetherWorldProvider extends WorldProvider {

    @Override
    public final String getDimensionName() {
        return ErrorStrings.strings[607];
    }

}
