package unnamed;

/**
 * Named only as the type of the unused field ItemTransformer.command; nothing calls it, so it has
 * no members.
 */
public final class ArgumentCommand {
}
