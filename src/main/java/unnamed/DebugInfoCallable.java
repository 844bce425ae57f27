package unnamed;

import java.util.concurrent.Callable;

public final class DebugInfoCallable implements Callable {

	private ImageListener owner;

	@Override
	public final Object call() {
		// The format string takes the game mode name and id, hardcore, and whether commands are allowed.
		return String.format(TextTable.strings[371],
				ImageListener.getMode(this.owner).name,
				Integer.valueOf(ImageListener.getMode(this.owner).id),
				Boolean.valueOf(ImageListener.isLooping(this.owner)),
				Boolean.valueOf(ImageListener.isHasAlpha(this.owner)));
	}

	public DebugInfoCallable(ImageListener owner) {
		this.owner = owner;
	}
}
