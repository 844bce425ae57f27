package unnamed;

/**
 * Named only as the type of the unused field ArgumentParser.renderer; nothing calls it, so it has
 * no members.
 */
public final class ArgumentRenderer {
}
