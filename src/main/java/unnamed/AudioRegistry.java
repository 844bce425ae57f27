package unnamed;

/**
 * Hands out the audio devices that players write decoded samples to; the device comes from the
 * Java Sound factory.
 */
public final class AudioRegistry
{
    private static AudioRegistry instance;
    private AbstractSource factory = new JavaSoundOutputFactory();

    public static synchronized AudioRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new AudioRegistry();
        }
        return instance;
    }

    public final SampleSource createDevice() throws WrappedException2
    {
        return this.factory.load();
    }
}
