package unnamed;

public final class Particle3 extends AbstractEntityState {
    public Particle3(ResourceLocation owner, float eyeHeight, float height, float xOffset, float stepDistance, float yOffset) {
        // Uses SourceParams.NONE, while both factories use SourceParams.DEFAULT. It starts
        // invisible with age 0.
        this(owner, eyeHeight, height, false, 0, SourceParams.NONE, xOffset, stepDistance, yOffset);
    }

    /** createScaled under the name the block list calls it by. */
    public static Particle3 create(ResourceLocation owner, float height) {
        return createScaled(owner, height);
    }

    public static Particle3 create(ResourceLocation owner) {
        // Volume 1.0, pitch 1.0, invisible, age 0, at the origin.
        return new Particle3(owner, 1.0f, 1.0f, false,
                0, SourceParams.DEFAULT, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Like create, but at a quarter of the volume and with the caller's pitch.
     */
    public static Particle3 createScaled(ResourceLocation owner, float height) {
        return new Particle3(owner, 0.25f, height, false, 0,
                SourceParams.DEFAULT, 0.0f, 0.0f, 0.0f);
    }

    public Particle3(ResourceLocation owner, float volume, float pitch, boolean visible, int age, SourceParams particleType, float xOffset, float y, float z) {
        super(owner);
        // Stored as the sound manager reads them back (Measurable): height the volume, scaleX the
        // pitch, yOffset the y and eyeHeight the z.
        this.height = volume;
        this.scaleX = pitch;
        this.xOffset = xOffset;
        this.eyeHeight = z;
        this.yOffset = y;
        this.visible = visible;
        this.age = age;
        this.style = particleType;
    }
}
