package unnamed;

/**
 * A sound that ticks (OptionsView) and reports through its one flag when it is done playing.
 */
public interface Flaggable extends OptionsView {
   boolean isEnabledFlag();
}
