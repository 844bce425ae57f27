package unnamed;

import java.util.concurrent.Callable;

public final class DebugInfoCallable implements Callable {

	private ImageListener owner;

	@Override
	public final Object call() {
		// The format string must take value, count, enabled and ready in this order.
		return String.format(TextTable.strings[371],
				ImageListener.getState(this.owner).value,
				Integer.valueOf(ImageListener.getState(this.owner).count),
				Boolean.valueOf(ImageListener.isEnabled(this.owner)),
				Boolean.valueOf(ImageListener.isReady(this.owner)));
	}

	public DebugInfoCallable(ImageListener owner) {
		this.owner = owner;
	}
}
