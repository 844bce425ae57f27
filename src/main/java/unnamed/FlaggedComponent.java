/*
 * Reports the public enabled field, false by default, through a final isEnabledFlag that
 * subclasses cannot override.
 */
package unnamed;

public abstract class FlaggedComponent extends AbstractEntityState implements OptionsView {
    public boolean enabled = false;
    private ComponentOwner parent;

    @Override
    public final boolean isEnabledFlag() {
        return enabled;
    }

    public FlaggedComponent(ResourceLocation location) {
        super(location);
    }
}
