package unnamed;

/**
 * Read-only view over another ImageListener. Every getter forwards to the delegate on each call,
 * and every setter does nothing, so the wrapper itself never holds any values.
 */
public final class ReadOnlyWrapper extends ImageListener {

    private ImageListener delegate;
    private Angles wrapped;
    private LevelSettings settings;
    private LevelSnapshot snapshot;

    public ReadOnlyWrapper(ImageListener delegate) {
        // Only the reference is stored, so later changes made through the delegate show up in this
        // wrapper's getters.
        this.delegate = delegate;
    }

    /**
     * These overrides are final and simply forward. Any value computed here would not match the
     * delegate's current state.
     */
    @Override final public int getVersion() { return this.delegate.getVersion(); }
    @Override final public long getSeed() { return this.delegate.getSeed(); }
    @Override final public NbtCompound getSpawnData() { return this.delegate.getSpawnData(); }
    @Override final public long getDayTime() { return this.delegate.getDayTime(); }
    @Override final public long getLastPlayed() { return this.delegate.getLastPlayed(); }
    @Override final public String getLabel() { return this.delegate.getLabel(); }
    @Override final public TextFormat getGameRules() { return this.delegate.getGameRules(); }
    /**
     * This call is forwarded as-is, unlike the setters below. Its result is whatever the delegate
     * returns.
     */
    @Override final public NbtCompound withSettings(NbtCompound settings) { return this.delegate.withSettings(settings); }
    @Override final public long getFlags() { return this.delegate.getFlags(); }
    @Override final public int getSpawnAngle() { return this.delegate.getSpawnAngle(); }
    @Override final public int getDifficulty() { return this.delegate.getDifficulty(); }
    @Override final public int getClock() { return this.delegate.getClock(); }
    @Override final public FacingDirection getBorder() { return this.delegate.getBorder(); }
    @Override final public int getTime() { return this.delegate.getTime(); }
    @Override final public long getPivot() { return this.delegate.getPivot(); }
    @Override final public NbtCompound getWorldBorder() { return this.delegate.getWorldBorder(); }
    @Override final public boolean isDebugWorld() { return this.delegate.isDebugWorld(); }
    @Override final public boolean isHasAlpha() { return this.delegate.isHasAlpha(); }
    @Override final public boolean isHardcore() { return this.delegate.isHardcore(); }
    @Override final public boolean isDrawAll() { return this.delegate.isDrawAll(); }
    @Override final public boolean isAutoStart() { return this.delegate.isAutoStart(); }
    @Override final public int getHeight() { return this.delegate.getHeight(); }
    @Override final public int getClipStart() { return this.delegate.getClipStart(); }
    @Override final public boolean isLoaded() { return this.delegate.isLoaded(); }
    @Override final public ConfigStore getListenerSet() { return this.delegate.getListenerSet(); }

    // Writes are ignored; this wrapper only exposes the delegate's values.

    @Override public final void setSpawn(int x, int y, int z) {
    }

    @Override public final void setClipVisible(boolean clipVisible) {
    }

    @Override public final void setLoopCount(int loop) {
    }

    @Override public final void setPaused(boolean paused) {
    }

    @Override public final void setStartTime(long startTime) {
    }

    @Override public final void setClipStart2(int clipStart2) {
    }

    @Override public final void setFrameDuration(int duration) {
    }

    @Override public final void setFrameIndex(int index) {
    }

    @Override public final void setName(String name) {
    }

    @Override public final void setFormat(TextFormat textFormat) {
    }

    @Override public final void setDuration(long duration) {
    }

    @Override public final void setMode(int mode) {
    }

    @Override public final void setClipStart(int clipStart) {
    }

    @Override public final void setVisible(boolean visible) {
    }

}
