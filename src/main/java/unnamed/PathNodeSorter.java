package unnamed;

/**
 * Held or passed along by IndexComparator without any of its members being used, so it has none.
 */
public class PathNodeSorter {
}
