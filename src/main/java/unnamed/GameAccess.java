package unnamed;

public final class GameAccess {

    public static int getLastTickWidth() {
        return (int) game.renderer.posY;
    }

    public static double getRenderTime() {
        return game.renderer.posZ;
    }

    public static double getPlayerX() {
        return game.renderer.posX;
    }

    public static int getRenderTicksFloor() {
        // Casting truncates toward zero, so negative values are floored first: -0.5
        // gives -1, and 2.7 gives 2.
        return (int) (game.renderer.posX < 0.0D ?
                Math.floor(game.renderer.posX) :
                game.renderer.posX);
    }

    public static float getPartialTicks() {
        return game.renderer.rotationYaw;
    }

    public static int getPlayerYFloor() {
        return (int) (game.renderer.posZ < 0.0D ?
                Math.floor(game.renderer.posZ) :
                game.renderer.posZ);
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

    public static World getDisplay() {
        return GameAccess.game.currentWorld;
    }

}
