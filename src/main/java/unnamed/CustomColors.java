package unnamed;

/**
 * Colour overrides a resource pack may give for the sky, the fog, the water seen from inside,
 * particles and the text colour codes. This client loads no override tables from its packs, so
 * every colour passes through unchanged and there is no underwater colour of its own.
 */
public final class CustomColors
{
    private CustomColors()
    {
    }

    /** The sky or fog colour of the world, as the pack would tint it. */
    public static Vec3 tintColor(Vec3 color, World world)
    {
        return color;
    }

    public static Vec3 getSkyColor(Vec3 color, World world, double x, double y, double z)
    {
        return color;
    }

    /** The fog colour under water at the place, or null to keep the world's own. */
    public static Vec3 getUnderwaterColor(World world, double x, double y, double z)
    {
        return null;
    }

    public static void tintParticle(Particle2 particle, World world)
    {
    }

    /** The colour of text colour code index, given its built-in colour. */
    public static int getColorFromArray(int index, int color)
    {
        return color;
    }
}
