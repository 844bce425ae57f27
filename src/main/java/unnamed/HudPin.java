package unnamed;

/**
 * The pinned HUD element as the launcher hands it to the HUD editor (Launcher.statusBar): the
 * editor never outlines it, and moves its hint up while it shows. It is the core's pinned element
 * (ModCore.hudRegistry.pinnedElement).
 */
public final class HudPin {
    public PinnedElement element;

    /** Whether a pinned element is there and shown. */
    public boolean isVisible() {
        return this.element != null && this.element.visible;
    }
}
