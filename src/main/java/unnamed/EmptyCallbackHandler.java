/*
 * Sound event listener whose start and stop callbacks do nothing; building one calls
 * ReflectUtil.helper.update(), and its fields are never read here.
 */
package unnamed;

public final class EmptyCallbackHandler implements SoundEventListener {
    private TextBufferHolder textBuffer;
    private int count;
    private boolean active;
    private TypedJsonReader reader;
    private ResourceHandle handle;

    public EmptyCallbackHandler()
    {
        ReflectUtil.helper.update();
    }

    @Override
    public final void onStart() {
        return;
    }

    @Override
    public final void onStop() {
        return;
    }
}
