package unnamed;

/**
 * The world of the demo: a survival world with structures and the default terrain, whose seed
 * comes from the demo world's name.
 */
public final class ColorPalette extends ServerLevel
{
    /** The settings the main menu starts the demo world with. */
    public static final EntityRecord defaultTheme = new EntityRecord((long)StringTable.strings[604].hashCode(), FacingDirection.SURVIVAL, true, false, TextFormat.formatZero);

    public ColorPalette(ClientCacheWorker server, ImageCache saveHandler, String name, int dimension, Profiler profiler)
    {
        super(server, saveHandler, name, dimension, defaultTheme, profiler);
    }
}
