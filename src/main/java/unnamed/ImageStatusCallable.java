/*
 * A Callable that, on each call, formats four values read from its ImageListener into one string,
 * using a pattern from AuxStrings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ImageStatusCallable implements Callable
{
	public final Object call()
	{
		return String.format(AuxStrings.stringTable[32],
				ImageListener.paused(this.listener), ImageListener.isDrawAll(this.listener),
				ImageListener.clipNode(this.listener), ImageListener.isAutoStart(this.listener));
	}
	
	public ImageStatusCallable(final ImageListener _ML)
	{
		this.listener = _ML;
	}
	
	private ImageListener listener;
}
