package unnamed;

public final class LayerVisitor implements Resource
{
    public LayerVisitor(ClientInstance owner) {}

    /**
     * Registration happens before the save, so the save tag is built after this instance is
     * registered.
     */
    @Override
    public final void onEvent(PacketRegistry registry)
    {
        ClientInstance.register(ClientInstance.getInstance(), registry);
        GameClient client = GameClient.getInstance();
        SessionData config;
        ClientInstance.getInstance().save((config = client.gameConfig).name, CompressedStreamTools.toCompressedBytes(ClientInstance.getSaveTag(ClientInstance.getInstance())));
    }
}
