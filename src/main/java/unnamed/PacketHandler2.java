package unnamed;

/**
 * The client's side of a connection in play: sends the client's packets to the server and takes
 * the connection's state changes and its loss. The world played over it (ServerWorld) sends
 * through it too.
 */
public class PacketHandler2 implements PacketHandler
{
    private GameClient client;
    /** The screen to go back to when the connection is lost. */
    private GuiScreenHandler parentScreen;
    public ConnectionHandler delegate;

    public PacketHandler2(GameClient client, GuiScreenHandler parentScreen, ConnectionHandler connection)
    {
        this.client = client;
        this.parentScreen = parentScreen;
        this.delegate = connection;
        // The client sends through the handler of the connection in play, and ticks that
        // connection from then on.
        client.netHandler = this;
        client.networkManager = connection;
    }

    public static GameClient getContext(PacketHandler2 handler)
    {
        return handler.client;
    }

    public static GameClient setEntityData(PacketHandler2 handler, GameClient client)
    {
        return handler.client = client;
    }

    public void sendPacket(Packet packet)
    {
        this.delegate.sendPacket(packet);
    }

    public void send(Packet packet)
    {
        this.sendPacket(packet);
    }

    public void accept(Packet packet)
    {
        this.sendPacket(packet);
    }

    public void register(Packet packet)
    {
        this.sendPacket(packet);
    }

    public void addTag(Packet packet)
    {
        this.sendPacket(packet);
    }

    public ConnectionHandler getNetworkManager()
    {
        return this.delegate;
    }

    /** A connection in play stays in play. */
    @Override
    public void onSlotSwap(ConnectionState2 first, ConnectionState2 second)
    {
        throw new IllegalStateException("Unexpected protocol change!");
    }

    @Override
    public void onChanged()
    {
    }

    /** The connection is gone: the world is left and the reason shown over the parent screen. */
    @Override
    public void onItemChanged(ArgumentNode reason)
    {
        this.client.loadWorld((ServerWorld)null);

        if (this.parentScreen != null)
        {
            this.client.setActiveScreen(new MessageScreen2(this.parentScreen, StringTable5.stringTable[208], reason));
        }
        else
        {
            this.client.setActiveScreen(new MessageScreen2(new MultiplayerScreen(new TitleScreen()), StringTable5.stringTable[208], reason));
        }
    }
}
