package unnamed;

/**
 * The hitbox module: while it is on, the entity renderer draws each entity's hitbox with the
 * settings of its kind (thrown entities, dropped items, fishing hooks, effect entities, the rest).
 */
public final class HitboxModule extends Widget2 {
    /** Whether hitboxes are drawn: follows the module's on/off switch. */
    public boolean hitboxes;
    public final HitboxSettings thrownEntities;
    public final HitboxSettings items;
    public final HitboxSettings fishHooks;
    public final HitboxSettings effectEntities;
    public final HitboxSettings otherEntities;

    public HitboxModule() {
        // No table slot names it, so it is named after itself in the tables' style.
        super("HitboxModule.name");
        this.enabled = false;
        this.thrownEntities = new HitboxSettings(this, "thrownEntities");
        this.items = new HitboxSettings(this, "items");
        this.fishHooks = new HitboxSettings(this, "fishHooks");
        this.effectEntities = new HitboxSettings(this, "effectEntities");
        this.otherEntities = new HitboxSettings(this, "otherEntities");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.hitboxes = this.enabled;
    }
}
