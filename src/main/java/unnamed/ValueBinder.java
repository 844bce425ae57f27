/*
 * Passes each visited SoundEventListener to the owning ChunkBuilderThread: the listener becomes
 * the next link of one reused StartStopHandler, which is then attached. Each visit overwrites the
 * previous listener.
 */
package unnamed;

public final class ValueBinder implements Visitor2

{

    private TreeGenerator3 source;

    private ChunkBuilderThread owner;

    private StartStopHandler handler;

    public ValueBinder(ChunkBuilderThread thread)

    {

        owner = thread;

        handler = new StartStopHandler(thread, null);

    }

    @Override
    public final void visit(SoundEventListener par1ISoundEventListener)

    {

        handler.next = par1ISoundEventListener;

        ChunkBuilderThread.attach(owner, handler);

    }

    public ValueBinder(ChunkBuilderThread thread, SyntheticAccess access)

    {

        this(thread);

    }

}
