package unnamed;

/**
 * Named only as the type of the unused field PairHolder.target (also its constructor's parameter, which nothing calls); nothing calls it, so it has no members.
 */
public final class Target {
}
