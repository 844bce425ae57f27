/*
 * Stores an ActionHandler and an ItemVisitor, which the constructor assigns.
 */
package unnamed;

public final class SessionPair {
    private ItemVisitor second;
    private ActionHandler first;

    public SessionPair(ActionHandler handler, ItemVisitor item) {
        this.first = handler;
        this.second = item;
    }
}
