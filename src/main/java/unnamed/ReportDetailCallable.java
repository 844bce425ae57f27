/*
 * Callable whose result is six string table entries, two of them used twice, with a leading 0 and
 * a 0 between each entry. The constructor ignores its source argument.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReportDetailCallable implements Callable {
    // Joins table entries with zero separators.
    @Override
    public final Object call() {
        return new StringBuilder("0").append(ExtraStrings.items[940]).append(0)
                .append(ExtraStrings.items[1011]).append(0)
                .append(ExtraStrings.items[1012]).append(0)
                .append(ExtraStrings.items[940]).append(0)
                .append(ExtraStrings.items[1011]).append(0)
                .append(ExtraStrings.items[1013]).toString();
    }

    public ReportDetailCallable(ReportSource source) {}
}
