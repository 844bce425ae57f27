package unnamed;

/**
 * The renderer's settings under the name some files use: every member is Config2's.
 */
public final class ConfigFlags extends Config2 {

    /**
     * The local server's world of the dimension the player is in, where the server-side copy of a
     * client entity is found (MobTextureLoader); null without a local server or a world.
     */
    public static ServerLevel getServerLevel() {
        GameClient client = GameClient.getInstance();
        if (client.localServer == null || client.world == null || client.localServer.workers == null) {
            return null;
        }
        return client.localServer.getWorld(client.world.dimension.dimensionId);
    }

    /** The world renderer (its renderedEntity is the entity being drawn), as MobTextureLoader reads it. */
    public static ChunkProvider2 getChunkProvider() {
        return GameClient.getInstance().levelRenderer;
    }

    // The names of the packs in use, one a line (the overlay's pack module shows one of them).
    public static String getFlagsText() {
        StringBuilder text = new StringBuilder();
        for (ResourceLoader pack : Config2.getShaderPacks()) {
            if (text.length() > 0) {
                text.append(LocalizedStrings.strings[4]);
            }
            text.append(pack.getName());
        }
        return text.toString();
    }
}
