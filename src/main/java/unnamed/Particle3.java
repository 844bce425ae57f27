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
        // Scale 1.0, height 1.0, invisible, age 0, all offsets zero.
        return new Particle3(owner, 1.0f, 1.0f, false,
                0, SourceParams.DEFAULT, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Like create, but with scale 0.25 and the caller's height.
     */
    public static Particle3 createScaled(ResourceLocation owner, float height) {
        return new Particle3(owner, 0.25f, height, false, 0,
                SourceParams.DEFAULT, 0.0f, 0.0f, 0.0f);
    }

    public Particle3(ResourceLocation owner, float scaleX, float height, boolean visible, int age, SourceParams particleType, float xOffset, float stepDistance, float yOffset) {
        super(owner);
        this.scaleX = scaleX;
        this.height = height;
        this.xOffset = xOffset;
        this.eyeHeight = stepDistance;
        this.yOffset = yOffset;
        this.visible = visible;
        this.age = age;
        this.style = particleType;
    }
}
