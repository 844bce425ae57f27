package unnamed;

/**
 * A sound to play: where its file is found, how loud and high it plays, where it sits, whether and
 * after how many ticks it repeats, and how it fades with distance.
 */
public interface Measurable {

    ResourceLocation getModel();

    /** getModel under the name the music ticker (RandomDelayUpdater) compares keys by. */
    default ResourceLocation getKey() {
        return getModel();
    }

    /** The volume. */
    float getWidth();

    /** The z position. */
    float getEyeHeight();

    /** The pitch. */
    float getScaleX();

    /** The x position. */
    float getPrimaryValue();

    /** The y position. */
    float getYOffset();

    /** Whether the sound repeats. */
    boolean isActive();

    /** Ticks before a repeating sound plays again. */
    int getAge();

    SourceParams getStyle();
}
