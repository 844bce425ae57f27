package unnamed;

public abstract class AbstractConnectionHandler {
    public Display2 channel = null;
    private ChannelException2 handler = null;
    private static ResourceLocation registryKey = new ResourceLocation(ApiStrings.strings[909]);
    private Component2 encoder = null;
    private FolderOpenScreen decoder = null;
    private GridPoint codec = null;

    /**
     * The decoder comes from the caller. The channel is always taken from Display2.getInstance().
     */
    public AbstractConnectionHandler(FolderOpenScreen folder) {
        this.decoder = folder;
        this.channel = Display2.getInstance();
    }
}
