package unnamed;

/**
 * How a sound's volume falls off with distance, as the sound system's attenuation model number.
 */
public enum SourceParams {
    /** Falls off linearly up to the sound's distance: the sounds placed in the world (Particle3). */
    NONE(2),
    /** Heard at the same volume everywhere: the screens' sounds and the music, which sit at the origin. */
    DEFAULT(0);

    /** The model of sounds that follow the listener, such as the one of a ridden cart. */
    public static final SourceParams scrollRate = DEFAULT;

    public final int attenuationModel;

    private SourceParams(int attenuationModel) {
        this.attenuationModel = attenuationModel;
    }
}
