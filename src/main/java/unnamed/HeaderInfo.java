package unnamed;

/**
 * Named only as the type of the unused field EndTag.header; nothing calls it, so it has no
 * members.
 */
public final class HeaderInfo {
}
