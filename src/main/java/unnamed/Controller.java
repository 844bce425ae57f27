package unnamed;

/**
 * Named only as the type of the unused field ThreadDispatcher.controller; nothing calls it, so it
 * has no members.
 */
public final class Controller {
}
