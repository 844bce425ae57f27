/*
 * Pairs an ArgumentNode with an integer index, both given to the constructor and held in public
 * fields.
 */
package unnamed;

public class TrackedNode implements EventListener, Resource {

    private NodeContainer parent;
    public ArgumentNode node;
    private BindingHolder key;
    public int index;
    private ItemStackSlot data;

    public TrackedNode(final ArgumentNode node, final int index) {
        this.node = node;
        this.index = index;
    }
}
