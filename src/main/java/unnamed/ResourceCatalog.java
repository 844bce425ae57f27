package unnamed;

/**
 * Held or passed along by SortKeyComparator without any of its members being used, so it has none.
 */
public class ResourceCatalog {
}
