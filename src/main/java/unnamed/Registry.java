package unnamed;

/**
 * A string table (LoadingScreen reads it); each slot holds its own name, so distinct slots stay
 * distinct. Angles, SpreadingMobAction and WeightedRandom only hold it in fields nothing reads.
 */
public final class Registry {
    public static String[] strings = new String[30];

    static {
        for (int i = 0; i < strings.length; i++) {
            strings[i] = "Registry.strings[" + i + "]";
        }
    }
}
