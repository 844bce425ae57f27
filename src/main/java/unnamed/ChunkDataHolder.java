/*
 * Holds a private DirectoryTreeModel lookup and a TreeLeafNode fallback.
 */
package unnamed;

public final class ChunkDataHolder {

    private DirectoryTreeModel lookup;
    private TreeLeafNode fallback;



}
