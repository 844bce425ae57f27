package unnamed;

/**
 * Compares the element at the sort's current position with its pivot, as Angles.sortRange reads
 * it: below zero, zero or above zero.
 */
public interface SortComparer {
    int compare();
}
