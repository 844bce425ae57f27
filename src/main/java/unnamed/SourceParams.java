package unnamed;

/**
 * How a sound's volume falls off with distance, as the sound system's attenuation model number.
 */
public enum SourceParams {
    /** Heard at the same volume everywhere. */
    NONE(0),
    /** Falls off linearly up to the sound's distance. */
    DEFAULT(2);

    /** The model of sounds that follow the listener, such as the one of a ridden cart. */
    public static final SourceParams scrollRate = NONE;

    public final int attenuationModel;

    private SourceParams(int attenuationModel) {
        this.attenuationModel = attenuationModel;
    }
}
