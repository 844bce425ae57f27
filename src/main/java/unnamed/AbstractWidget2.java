/*
 * Base for widgets whose activation check defers to the subclass's isInteractable, with empty
 * click, release and unfocus hooks that subclasses may override.
 */
package unnamed;

public abstract class AbstractWidget2 {
    private HeldItemRenderer renderer;
    private RedstoneWireBlock hoverTracker;
    public int hoverState;
    private ChannelHolder textures;
    private MapDataHolder mapData;
    private EntityCommand focusState;
    private ValueHolder3 tooltip;

    public boolean isActivated() {
        return this.isInteractable();
    }

    public void onClick() {
    }

    public void onRelease() {
    }

    public abstract boolean isInteractable();

    public void onUnfocus() {
    }
}
