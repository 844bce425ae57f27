package unnamed;

/**
 * The entity render module: while it is on, burning entities show their flames only if showFire
 * says so; while it is off the flames always show (EntityRenderDispatcher).
 */
public final class EntityRenderModule extends Widget2 {
    /** Whether burning entities show their flames; read through value, kept equal to the setting. */
    public final StyleNode showFire;

    public EntityRenderModule() {
        // No table slot names it, so it and its setting are named after themselves in the tables' style.
        super("EntityRenderModule.name");
        this.enabled = false;
        final StyleNode node = new StyleNode(this, "EntityRenderModule.showFire");
        node.onChange = value -> node.value = value;
        this.showFire = node.setValue(Boolean.TRUE, true);
    }
}
