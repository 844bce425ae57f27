package unnamed;

/** The running client under the name TextRenderer2 shows its menu through. */
public final class Game {
    public static GameClient get() {
        return GameClient.getInstance();
    }
}
