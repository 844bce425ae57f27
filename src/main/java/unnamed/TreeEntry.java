package unnamed;

/**
 * A node of the tree WorldState2 draws, as it looks the node up in the model's indexes; it reads
 * no member of it, so it has none.
 */
public final class TreeEntry {
}
