package unnamed;

/**
 * The music RandomDelayUpdater plays for the client's state (GameClient.getHitType): the sound's
 * key and the least and most ticks between two pieces. The tree holds no sound names for it, so
 * each key is named after itself, as missing art is.
 */
public final class MusicType {
    /** Title screen music, no world loaded: short pauses. */
    public static final MusicType MENU = new MusicType(new ResourceLocation("MusicType.MENU"), 20, 600);
    /** In-game music: long pauses. */
    public static final MusicType GAME = new MusicType(new ResourceLocation("MusicType.GAME"), 12000, 24000);

    public final ResourceLocation key;
    public final int delay;
    public final int maxDelay;

    public MusicType(ResourceLocation key, int delay, int maxDelay) {
        this.key = key;
        this.delay = delay;
        this.maxDelay = maxDelay;
    }
}
