package unnamed;

public abstract class AbstractConnectionHandler {
    public GameClient channel = null;
    private ChannelException2 handler = null;
    private static ResourceLocation registryKey = new ResourceLocation(ApiStrings.strings[909]);
    private Component2 encoder = null;
    private FolderOpenScreen decoder = null;
    private GridPoint codec = null;

    /**
     * The decoder comes from the caller. The channel is always taken from GameClient.getInstance().
     */
    public AbstractConnectionHandler(FolderOpenScreen folder) {
        this.decoder = folder;
        this.channel = GameClient.getInstance();
    }
}
