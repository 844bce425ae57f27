/*
 * invoke passes this handler, the next visitor and the event to a new TaskThread and starts it.
 * visit throws NullPointerException.
 */
package unnamed;

public final class ParticleSpawner5 extends HandlerChain {
    private SlotHolder4 level;
    private volatile int spawnCount;
    private Board board;
    private ChannelInputStream channel;
    private Texture texture;
    
    public final void visit(final ItemEvent itemEvent) {
        throw null;
    }
    
    public final void invoke(final ItemVisitor next, final ItemEvent itemEvent) {
        new TaskThread(this, next, itemEvent).start();
    }
}
