package unnamed;

/**
 * Named only as the type of the field Block.group, which nothing reads or sets; so it has no
 * members.
 */
public final class BlockGroup {
}
