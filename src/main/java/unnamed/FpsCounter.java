package unnamed;

/**
 * Named only as the type of the unused field ValueParser.byteFactory; nothing calls it, so it has
 * no members.
 */
public final class FpsCounter {
}
