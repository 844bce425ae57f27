/*
 * Applet lifecycle in which init and destroy do nothing, while start and stop each execute throw
 * null, which raises a NullPointerException.
 */
package unnamed;

import java.applet.Applet;

public final class AppletHost extends Applet {
	@Override
	public final void init() {
		
	}

	@Override
	public final void start() {
		throw null;
	}

	@Override
	public final void stop() {
		try {
			if (false) {
				throw (WrappedException2) null;
			}
			throw null;
		} catch (final WrappedException2 n) {
			System.err.println(n);
		}
	}

	@Override
	public final void destroy() {
		
	}
}
