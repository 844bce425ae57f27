/*
 * Callable that returns the wrapped source's current pivot as a string on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringCallable2 implements Callable {
	private ImageListener source;

	@Override
	public final Object call() {
		return String.valueOf(source.getPivot());
	}

	public ToStringCallable2(ImageListener source) {
		this.source = source;
	}
}
