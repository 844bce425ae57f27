package unnamed;

/**
 * Named only as the type of the unused field EndPortalBlock.tickRule; nothing calls it, so it has
 * no members.
 */
public final class TickRule {
}
