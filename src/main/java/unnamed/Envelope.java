/*
 * Abstract AbstractNode subclass that declares five private fields and no methods of its own.
 */
package unnamed;

public abstract class Envelope extends AbstractNode {

    private ActionSwitchMap header;
    private int depth;
    private Payload payload;
    private Attributes2 attributes;
    private Metadata metadata;
}
