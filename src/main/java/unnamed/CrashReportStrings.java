package unnamed;

/**
 * Holds no instance state. Each slot holds its own name, so distinct slots stay distinct.
 */
public final class CrashReportStrings {
    public static String[] values = new String[887];

    static {
        for (int i = 0; i < values.length; i++) {
            values[i] = "CrashReportStrings.values[" + i + "]";
        }
    }
}
