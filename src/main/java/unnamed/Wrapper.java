package unnamed;

/**
 * Named only as the type of the unused fields FileStreamTransport.reader2, OrbEntity.wrapped;
 * nothing calls it, so it has no members.
 */
public final class Wrapper {
}
