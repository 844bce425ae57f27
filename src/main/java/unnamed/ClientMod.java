package unnamed;

/**
 * The overlay's main class (Launcher) as the entity and camera code reach it: its module list and
 * settings. Made on first use, once the overlay is up.
 */
public final class ClientMod {
    private static ClientMod instance;

    public final ModuleManager modules;
    public final ClientSettings settings;

    private ClientMod(Launcher launcher) {
        this.modules = launcher.modules;
        this.settings = launcher.settings;
    }

    public static ClientMod getInstance() {
        if (instance == null) {
            instance = new ClientMod(Launcher.getInstance());
        }
        return instance;
    }
}
