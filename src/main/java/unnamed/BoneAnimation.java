/*
 * Reads one bone's animation parameters from a bit stream and turns them into a float that goes to
 * one of two sinks. decode must run first: it reads two 4-bit selectors, optionally copies them
 * into a ShiftRegister, and uses them to set bit widths plus scale and offset entries from lookup
 * tables. advance then reads the current angle with the width that decode set, and updateGain
 * reads 6-bit indices into angleTable. render combines these values.
 */
package unnamed;

public final class BoneAnimation extends AnimationBase {

    @Override
    public final boolean advance(DataReader c)
    {
        boolean any = super.advance(c);

        if (frameIndex != 0)
            currentAngle = c.readBits(frameLimit);

        return any;
    }

    @Override
    public final void updateGain(DataReader c, PoseData s)
    {
        if (motionZ != 0)
            FONT_HEIGHT = angleTable[c.readBits(6)];

        if (frameIndex != 0)
            scale2 = angleTable[c.readBits(6)];
    }

    @Override
    public final void decode(DataReader c, PoseData s, ShiftRegister w)
    {
        motionZ = c.readBits(4);
        frameIndex = c.readBits(4);

        if (w != null) {
            w.write(motionZ, 4);
            w.write(frameIndex, 4);
        }

        if (motionZ != 0) {
            entityRenderMap = motionZ + 1;
            startScale = scaleFactor[motionZ];
            aggressive = offsetTable[motionZ];
        }

        if (frameIndex != 0) {
            // The stored selector plus one is the bit width that advance uses for currentAngle, so
            // a selector of 3 reads 4 bits; a selector of 0 skips this block and leaves the old
            // values.
            frameLimit = frameIndex + 1;
            startAngle = scaleFactor[frameIndex];
            startOffset = offsetTable[frameIndex];
        }
    }

    @Override
    public final boolean render(int t, FloatSink a, FloatSink b)
    {
        super.render(t, a, b);

        // A zero selector or t of 1 emits nothing beyond what the base class sends.
        if (frameIndex == 0 || t == 1)
            return true;

        // Example: startAngle 0.5, currentAngle 6, startOffset 1 and scale2 2 give (3 + 1) * 2 =
        // 8.
        float value = (startAngle * currentAngle + startOffset) * scale2;

        // t of 0 sends to b; any other t except 1 sends to a.
        if (t == 0)
            b.accept(value, limit);
        else
            a.accept(value, limit);

        return true;
    }

    public BoneAnimation(int frames)
    {
        super(frames);
    }

    private int frameLimit;
    private float scale2;
    private float startAngle;
    private float startOffset;
    private float currentAngle;
    private int frameIndex;

    private PoseVisitor visitor;

    private BoneNode rootBone;
    private BoneLink rootLink;
    private BoneSegment tailSegment;
}
