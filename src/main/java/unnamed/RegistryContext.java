package unnamed;

/**
 * Named only as the type of the unused fields HandlerRegistry2.context and ItemRegistry.context;
 * nothing calls it, so it has no members.
 */
public final class RegistryContext {
}
