package unnamed;

/**
 * The particles module: while it is on, a broken block throws its digging particles only if
 * toggleSetting says so (ParticleRenderer.addBlockParticles). Off by default.
 */
public final class SettingsModule extends Widget2 {
    /** Whether the module is on, under the name the particle renderer reads (kept with enabled). */
    public boolean aggressive;
    /** Whether broken blocks throw particles while the module is on. */
    public final StyleNode toggleSetting;

    public SettingsModule() {
        // No table slot names it, so it and its setting are named after themselves in the tables' style.
        super("SettingsModule.name");
        this.enabled = false;
        this.toggleSetting = new StyleNode(this, "SettingsModule.toggleSetting").setValue(Boolean.TRUE, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.aggressive = this.enabled;
    }
}
