package unnamed;

/**
 * The module for the dust a sprinting entity kicks up from the block under it: the dust shows
 * while the module is not hidden, or while its override switch is on.
 */
public final class SprintParticleSetting extends Widget2 {
    /** Shows the dust even while the module is hidden; off by default. */
    public final StyleNode override;

    public SprintParticleSetting() {
        // No table slot names it, so it is named after itself in the tables' style.
        super("SprintParticleSetting.name");
        this.override = new StyleNode(this, "SprintParticleSetting.override").setValue(false, true);
    }
}
