package unnamed;

/**
 * Named only as the type of the unused field MatchCondition.validator; nothing calls it, so it has
 * no members.
 */
public final class MatchValidator {
}
