package unnamed;

import org.apache.commons.lang3.mutable.MutableBoolean;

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
        ResourceLoader[] packs = Config2.getShaderPacks();
        // With no pack above it the default pack is the one in use, as ResourceManager.selectPack picks.
        for (ResourceLoader pack : packs.length > 0 ? packs : new ResourceLoader[] { Config2.getDefaultPack() }) {
            if (text.length() > 0) {
                text.append(LocalizedStrings.strings[4]);
            }
            text.append(pack.getName());
        }
        return text.toString();
    }

    // The switches the shader option buttons (EnumButton) show in cases 1 to 11 of
    // EnumSwitchMap5; no option is mapped to them yet, so they keep their plain default, off.
    public static final MutableBoolean FLAG_1 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_2 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_3 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_4 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_5 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_6 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_7 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_8 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_9 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_10 = new MutableBoolean(false);
    public static final MutableBoolean FLAG_11 = new MutableBoolean(false);

    // The dependency switch HudSettingsPanel's dependent toggle and visibility rule read; nothing
    // turns it on yet, so it keeps its plain default, off.
    private static boolean dependencyActive;

    public static boolean isDependencyActive() {
        return dependencyActive;
    }

    /**
     * The value part of an option's button text, as the game's options word it (the label and
     * its separator, which the button puts in front itself, left off).
     */
    public static String describe(OptionType option) {
        String text = GameClient.getInstance().settings.getDisplayString(option);
        String label = UpdateInfo.translate(option.key) + LocalizedStrings.stringTable[98];
        return text.startsWith(label) ? text.substring(label.length()) : text;
    }

    /**
     * The image the one dynamic texture AnimationHandler.createLocation singles out by name is made
     * from; nothing in the tree gives it a replacement, so it is the image given.
     */
    public static PixelImage wrapPixelImage(PixelImage image) {
        return image;
    }
}
