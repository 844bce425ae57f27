package unnamed;

import java.io.File;

/**
 * A game client with no window for tests: its world is the one the server's join packet makes,
 * and it notes the screen it last opened.
 */
class JoinedClient extends GameClient {
    GuiScreenHandler opened;

    JoinedClient() {
        super(320, 240, false, new File("."), new File("."), new File("."), null,
                new AuthSession("Player", "00000000-0000-0000-0000-000000000001", "-", "-"), "test", true);
    }

    @Override
    public void loadWorld(ServerWorld world) {
        this.world = this.healthBarSetting = world;
    }

    @Override
    public void setActiveScreen(GuiScreenHandler screen) {
        this.opened = screen;
    }

    /** Joins a world through the handler, as the server's join packet does. */
    void join(PacketHandler2 handler) {
        new EntityTileData(1, FacingDirection.SURVIVAL, false, 0, Difficulty.EASY, 8, TextFormat.formatZero).handlePacket(handler);
    }
}
