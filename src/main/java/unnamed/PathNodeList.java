package unnamed;

/**
 * Named only as the type of the owner argument of Timer2, which is not stored; nothing calls it, so
 * it has no members.
 */
public final class PathNodeList {
}
