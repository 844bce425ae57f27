package unnamed;

/**
 * The kinds InstanceHolder knows; only the default one is used.
 */
public enum InstanceKind
{
    DEFAULT;
}
