/*
 * Wraps an ImageListener as a Callable that returns ImageListener.posY for it when called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelayedCall
    implements Callable
{

    public DelayedCall(ImageListener imagelistener)
    {
        listener = imagelistener;
    }

    @Override
    public final Object call()
    {
        return ImageListener.posY(listener);
    }

    private ImageListener listener;
}
