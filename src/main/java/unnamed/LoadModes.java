package unnamed;

/** The ways a LoadingPage loads its entry; TextRenderer2 opens it in the standard one. */
public final class LoadModes {
    public static final LoadModes DEFAULTS = new LoadModes();
    public final int standard = 0;
}
