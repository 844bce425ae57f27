package unnamed;

/**
 * A registry whose entries can be walked in index order (NameIndexMap).
 */
public interface IndexLookup extends Iterable {
}
