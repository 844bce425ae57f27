package unnamed;

/**
 * How the shader option screen shows its tooltips: with showDetails, each option's tooltip also
 * names the option, its allowed values and its value (TabCompletionHandler). Off unless set.
 */
public final class Settings {
    public boolean showDetails;
}
