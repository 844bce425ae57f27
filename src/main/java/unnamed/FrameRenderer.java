/*
 * Resource handle whose write step ignores the locator and uploads a single 1x1 pixel, filled with
 * -1, to this handle's texture.
 */
package unnamed;

public final class FrameRenderer
extends ResourceHandle {
    private ItemListSlots buffer;
    private MulticastListener pixels;
    private AbstractSelectorCommand surface;

    @Override
    public final void write(ResourceLocator resources) {
        int[] buffer = TextureLoader2.filledArray(1, -1);
        TextureLoader2.uploadPixels(TextureLoader2.getTextureId(this), buffer, 1, 1, false, false);
    }
}
