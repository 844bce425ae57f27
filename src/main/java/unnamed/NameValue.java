package unnamed;

/**
 * Named only as the type of the unused field ValueParser2.nameHolder; nothing calls it, so it has
 * no members.
 */
public final class NameValue {
}
