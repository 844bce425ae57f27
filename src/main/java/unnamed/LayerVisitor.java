/*
 * On an event, registers the launcher singleton with the given registry, then saves the launcher's
 * save tag as compressed bytes under the name in the game client's config.
 */
package unnamed;

public final class LayerVisitor implements Resource
{
    public LayerVisitor(Launcher owner) {}

    @Override
    public final void onEvent(PacketRegistry registry)
    {
        Launcher.register(Launcher.getInstance(), registry);
        GameClient client = GameClient.getInstance();
        AuthSession config;
        Launcher.getInstance().save((config = client.gameConfig).name, CompressedTagIO.toCompressedBytes(Launcher.getSaveTag(Launcher.getInstance())));
    }
}
