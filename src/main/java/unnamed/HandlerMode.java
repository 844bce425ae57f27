package unnamed;

/**
 * Named only as the type of the unused field ItemHandlerHolder.mode; nothing calls it, so it has
 * no members.
 */
public final class HandlerMode {
}
