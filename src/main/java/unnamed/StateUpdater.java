/*
 * Callback that finishes a connection step on a shared client context. It sets entity data, and if
 * server data exists marks it ON and removes it from RecordStore. When flag is true it passes the
 * stored player name to the data entries, then clears the active screen.
 */
package unnamed;

public final class StateUpdater implements ArgumentHandler
{
    private PacketHandler2 world;
    private String playerName;

    public StateUpdater(PacketHandler2 handler, String string)
    {
        this.world = handler;
        this.playerName = string;
    }

    @Override
    public final void apply(boolean flag, int i)
    {
        PacketHandler2.setEntityData(this.world, GameClient.getInstance());
        GameClient client;

        // The context is fetched again from the handler before each use instead of being kept in
        // one variable.
        if ((client = PacketHandler2.getContext(this.world)).serverData != null)
        {
            client = PacketHandler2.getContext(this.world);
            client.serverData.state = Mode.ON;
            RecordStore.remove(PacketHandler2.getContext(this.world).serverData);
        }

        if (flag)
        {
            client = PacketHandler2.getContext(this.world);
            // Only on a true flag is the name stored at construction handed on.
            client.dataEntries.handleName(this.playerName);
        }

        // Runs on every path, so the screen is cleared whether or not the earlier steps ran.
        PacketHandler2.getContext(this.world).setActiveScreen((GuiScreenHandler)null);
    }
}
