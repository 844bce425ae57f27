/*
 * Block entity subclass holding four private references, with no methods.
 */
package unnamed;

public class EndPortalBlockEntity extends BlockEntity {
    private SingletonHolder surface;
    private SortedNode carvers;
    private PathFollowTask features;
    private ReadOnlyWrapper structures;
}
