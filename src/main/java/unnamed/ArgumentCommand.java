package unnamed;

/**
 * Named only as the type of the unused field GlassBottleItem.command; nothing calls it, so it has
 * no members.
 */
public final class ArgumentCommand {
}
