package unnamed;

/**
 * The profile's experimental features switch (ModuleManager.features): the experimental render
 * setting is offered only while it is on. Off until something turns it on.
 */
public final class FeatureFlag {
    public boolean enabled;
}
