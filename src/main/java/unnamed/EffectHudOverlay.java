package unnamed;

/**
 * An overlay module that lists effects: NodeBuilder builds its settings, and its effect list
 * setting edits effectIds.
 */
public abstract class EffectHudOverlay extends Widget2 {
    /** The ids of the effects the module lists. */
    public Object[] effectIds = new Object[0];

    public EffectHudOverlay(String name) {
        super(name);
    }
}
