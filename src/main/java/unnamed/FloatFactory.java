package unnamed;

/**
 * Named only as the type of the unused field ValueParser.floatFactory; nothing calls it, so it has
 * no members.
 */
public final class FloatFactory {
}
