/*
 * Wraps another ImageListener so that callers can read all of its values but cannot change them
 * through this object. Every getter and both NBT methods call straight through to the delegate
 * each time. Results therefore follow the delegate's current state rather than a copy taken at
 * construction, and changes made directly on the delegate still show up here.
 */
package unnamed;

public final class ReadOnlyWrapper extends ImageListener {

    /**
     * Assigned only by the constructor and never replaced; a null delegate makes every forwarding
     * method throw NullPointerException.
     */
    private ImageListener delegate;
    private Angles wrapped;
    private LevelSettings settings;
    private LevelSnapshot snapshot;

    public ReadOnlyWrapper(ImageListener delegate) {
        this.delegate = delegate;
    }

    @Override final public int getFrameCount() { return this.delegate.getFrameCount(); }
    @Override final public long getSeed() { return this.delegate.getSeed(); }
    @Override final public NbtCompound getTag() { return this.delegate.getTag(); }
    @Override final public long getFrameDuration() { return this.delegate.getFrameDuration(); }
    @Override final public long getDuration() { return this.delegate.getDuration(); }
    @Override final public String getLabel() { return this.delegate.getLabel(); }
    @Override final public TextFormat getFormat() { return this.delegate.getFormat(); }
    /**
     * Serialization is not blocked like the setters: the given compound is passed to the delegate
     * and its result is returned directly.
     */
    @Override final public NbtCompound writeToNbt(NbtCompound settings) { return this.delegate.writeToNbt(settings); }
    @Override final public long getFlags() { return this.delegate.getFlags(); }
    @Override final public int getBufferWidth() { return this.delegate.getBufferWidth(); }
    @Override final public int getFlagValue() { return this.delegate.getFlagValue(); }
    @Override final public int getStatusText() { return this.delegate.getStatusText(); }
    @Override final public FacingDirection getMode() { return this.delegate.getMode(); }
    @Override final public int getBufferDepth() { return this.delegate.getBufferDepth(); }
    @Override final public long getPivot() { return this.delegate.getPivot(); }
    /**
     * createTag is also passed through, so the tag it returns comes from the delegate.
     */
    @Override final public NbtCompound createTag() { return this.delegate.createTag(); }
    @Override final public boolean isPaused() { return this.delegate.isPaused(); }
    @Override final public boolean isHasAlpha() { return this.delegate.isHasAlpha(); }
    @Override final public boolean isHardcore() { return this.delegate.isHardcore(); }
    @Override final public boolean isDrawAll() { return this.delegate.isDrawAll(); }
    @Override final public boolean isAutoStart() { return this.delegate.isAutoStart(); }
    @Override final public int getBufferHeight() { return this.delegate.getBufferHeight(); }
    @Override final public int getClipStart() { return this.delegate.getClipStart(); }
    @Override final public boolean isClipVisible() { return this.delegate.isClipVisible(); }
    @Override final public ConfigStore getListenerSet() { return this.delegate.getListenerSet(); }
    @Override final public long getStartTime() { return this.delegate.getStartTime(); }
    @Override final public boolean hasAlphaChannel() { return this.delegate.hasAlphaChannel(); }

    // Writes are ignored; this wrapper only exposes the delegate's values.

    @Override public final void setBufferSize(int x, int y, int z) {
    }

    /**
     * setDrawAll is dropped, so isDrawAll keeps reporting the delegate's own value.
     */
    @Override public final void setDrawAll(boolean clipVisible) {
    }

    @Override public final void setBufferWidth(int loop) {
    }

    @Override public final void setPaused(boolean paused) {
    }

    @Override public final void setStartTime(long startTime) {
    }

    @Override public final void setBufferDepth(int clipStart2) {
    }

    /**
     * resetBufferHeight does nothing here, and getBufferHeight still returns the delegate's
     * height.
     */
    @Override public final void resetBufferHeight(int duration) {
    }

    @Override public final void setFrameIndex(int index) {
    }

    @Override public final void setLabel(String name) {
    }

    @Override public final void setFormat(TextFormat textFormat) {
    }

    @Override public final void setDuration(long duration) {
    }

    /**
     * setFrameCount is ignored, so getFrameCount still returns the delegate's count.
     */
    @Override public final void setFrameCount(int mode) {
    }

    @Override public final void setClipStart(int clipStart) {
    }

    /**
     * setVisible is a no-op as well, and isClipVisible still reports whatever the delegate says.
     */
    @Override public final void setVisible(boolean visible) {
    }

}
