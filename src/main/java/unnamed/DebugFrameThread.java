/*
 * A thread that, when run, opens the debug frame through DebugFrame.create.
 */
package unnamed;

public final class DebugFrameThread extends Thread
{
	private DebugFrame frame;

	public final void run()
	{
		DebugFrame.create();
		throw null;
	}
}
