package unnamed;

/**
 * The overlay's core as the HUD editor reads it: its HUD registry names the pinned element (see
 * PinnedElement) and the two elements that go back to their own default offset on a reset while
 * they keep their default anchor. The registry is kept by the core itself. No module registers
 * itself here yet, so all three stay null and the editor treats every module alike.
 */
public final class ModCore {
    private static final ModCore instance = new ModCore();

    public final ModCore hudRegistry = this;
    public PinnedElement pinnedElement;
    public Widget2 primaryElement;
    public Widget2 secondaryElement;

    public static ModCore getInstance() {
        return instance;
    }
}
