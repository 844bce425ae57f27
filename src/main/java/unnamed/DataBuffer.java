package unnamed;

/**
 * The comparer of a parallel sort (PartitionTask): a SortComparer under the names the parallel
 * sort reads it by.
 */
public interface DataBuffer extends SortComparer {

    /** The same as compare: the current element against the pivot. */
    default int compareNext() {
        return this.compare();
    }
}
