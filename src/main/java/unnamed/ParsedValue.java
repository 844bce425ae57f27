package unnamed;

/**
 * Named only as the type of the unused field ValueParser3.parsedValue; nothing calls it, so it has
 * no members.
 */
public final class ParsedValue {
}
