package unnamed;

/**
 * The client's session holder that TextRenderer2.printLog reads its session from; one per client.
 */
public final class ClientCore {
    private static ClientCore instance;
    public final ClientSession session = new ClientSession();

    public static ClientCore getInstance() {
        if (instance == null) {
            instance = new ClientCore();
        }
        return instance;
    }
}
