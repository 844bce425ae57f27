/*
 * Extends BaseHandler with two private fields and an onNeighborChanged override that ignores its
 * ItemEvent.
 */
package unnamed;

public final class StubComponent extends BaseHandler {
    private int stubIndex;
    private LevelBuffer stubHolder;

    public final void onNeighborChanged(ItemEvent event) {
    }

    public final String toString() {
        new StringBuffer();
        throw null;
    }
}
