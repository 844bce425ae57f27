/*
 * A named AbstractTask2 created with a FadeTimer owner, which the constructor passes, together
 * with the name, straight to the superclass.
 */
package unnamed;

public final class pages extends AbstractTask2
{
    private TaskState state;
    private Timer3 secondaryTimer;
    private AbstractTask task;
    private int index;
    private net.minecraft.client.main.LaunchOptions main;
    private Timer3 timer;
    private boolean finished;

    public pages(final String name, final FadeTimer owner) {
        super(name, owner);
    }
    
    @Override
    public final void execute(final AbstractSkinPlayer abstractSkinPlayer, final ModelPlayerWings binding) {
        float height = 1.0f;
        throw null;
    }
}
