package unnamed;

public final class PlayerInfo {

    public static int getLastTickWidth() {
        return (int) game.renderer.y;
    }

    public static double getRenderTime() {
        return game.renderer.z;
    }

    public static double getPlayerX() {
        return game.renderer.x;
    }

    public static int getBlockX() {
        // Casting truncates toward zero, so negative values are shifted down by one first: -0.5
        // gives -1, and 2.7 gives 2.
        return (int) (game.renderer.x < 0.0D ?
                game.renderer.x - 1.0D :
                game.renderer.x);
    }

    public static float getPartialTicks() {
        return game.renderer.yaw;
    }

    public static int getBlockZ() {
        return (int) (game.renderer.z < 0.0D ?
                game.renderer.z - 1.0D :
                game.renderer.z);
    }

    public static GameClient getInstance() {
        return game;
    }

    /**
     * Read once when the class loads. Every accessor here goes through this reference.
     */
    private static GameClient game = GameClient.getInstance();
    private ClassInfo classInfo;
    private ParticleRenderer particleRenderer;
    private TcpAppender tcpAppender;
    private OptionsDialog optionsDialog;

    public static GameWorld getDisplay() {
        return PlayerInfo.game.currentWorld;
    }

}
