/*
 * Keeps a fixed 32-slot level array that setLevels refills from caller input, and converts octave
 * values to linear factors with a power of two.
 */
package unnamed;

public final class LevelBuffer
{
    private MixerSource mixer;
    private static float negInfinity = Float.NEGATIVE_INFINITY;
    public float[] levels = new float[32];
    private static LevelBuffer INSTANCE;
    private static int LENGTH = 32;
    private MruFileManager sink;
    private CharBuilder charBuilder;

    public final void setLevels(float[] levelsIn)
    {
        // Zeroing every slot first means a shorter input leaves the remaining slots at 0 rather
        // than at older values.
        for (int i = 0; i < LENGTH; ++i)
        {
            levels[i] = 0.0F;
        }

        // At most 32 values are copied, so a 40-element input keeps only its first 32.
        int count = levelsIn.length > LENGTH ? LENGTH : levelsIn.length;

        for (int i = 0; i < count; ++i)
        {
            float level;

            // clamp to [-1, 1]; negative infinity passes through unchanged
            if ((level = levelsIn[i]) != negInfinity)
            {
                // NaN fails both comparisons and is stored unchanged.
                if (level > 1.0F)
                {
                    level = 1.0F;
                }
                else if (level < -1.0F)
                {
                    level = -1.0F;
                }
            }

            levels[i] = level;
        }
    }

    public static float fromOctaves(float octave)
    {
        if (octave == Float.NEGATIVE_INFINITY)
        {
            return 0.0F;
        }
        else
        {
            float result;
            // An octave of 1 gives 2.0, -1 gives 0.5 and 0 gives 1.0.
            result = (float)Math.pow(2.0D, (double)octave);
            return result;
        }
    }

    static
    {
        new LevelBuffer();
    }
}
