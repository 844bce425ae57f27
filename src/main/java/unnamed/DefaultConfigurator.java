package unnamed;

/**
 * The configurator ReflectiveLoader falls back to when no class name is given. It is only
 * constructed there and nothing calls it, so it has no members.
 */
public final class DefaultConfigurator
{
}
