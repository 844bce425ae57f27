package unnamed;

/**
 * Named only as the type of the unused field HandlerRegistry.handlerState; nothing calls it, so it
 * has no members.
 */
public final class HandlerState {
}
