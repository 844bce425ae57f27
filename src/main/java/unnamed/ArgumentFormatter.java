package unnamed;

/**
 * Named only as the type of the unused field ArgumentParser.formatter; nothing calls it, so it has
 * no members.
 */
public final class ArgumentFormatter {
}
