/*
 * A GuardedAction whose only constructor hands ActionContext.DEFAULT to the parent.
 */
package unnamed;

public final class OptionsScreen8 extends GuardedAction {
    private LogContext logContext;
    private TreeLeafNode leaf;
    private PlayerMovePacket movePacket;
    private BoundsSource nodes;
    private NamedDataTag tag;

    public OptionsScreen8() {
        super(ActionContext.DEFAULT);
    }
}
