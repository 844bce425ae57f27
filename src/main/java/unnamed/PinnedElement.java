package unnamed;

/**
 * A HUD element the editor pins (EditorScreen): it neither moves nor resizes there, and while its
 * lock holds the editor also skips the modules named like it. The editor reads the lock through
 * its settings (options.lockSetting) and through its module's tracker (module.tracker.isActive);
 * both are this element.
 */
public abstract class PinnedElement extends Widget2 {
    /** The element's settings, kept by the element itself. */
    public final PinnedElement options = this;
    /** The module the element draws for: the element itself. */
    public final PinnedElement module = this;
    /** What tracks the lock: the element itself. */
    public final PinnedElement tracker = this;
    /** The setting that locks the element in place. */
    public StyleNode lockSetting;
    /** Whether the lock holds now. */
    public boolean isActive;

    public PinnedElement(String name) {
        super(name);
    }
}
