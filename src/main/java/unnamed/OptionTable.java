package unnamed;

/**
 * The option table Angles.createReader reads: each option's level (0 is unset), the digit string
 * naming the bits it toggles, and the on/off toggles. Indices run to 40, the highest one read.
 */
public final class OptionTable {
    public static int[] levels = new int[41];
    public static String[] digitStrings = new String[41];
    public static boolean[] toggles = new boolean[41];
}
