package unnamed;

/**
 * The tail of the HUD's entity debug line: how many block entities the world renderer holds for
 * its built sections.
 */
public final class DebugStats {

    public static String summary() {
        LevelRenderer renderer = GameClient.getInstance().levelRenderer;
        return String.valueOf(renderer == null ? 0 : renderer.tileEntities.size());
    }
}
