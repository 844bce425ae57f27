/*
 * Builds a fixed text value by joining the character 0 and zero digits with entries from the
 * LocalizedStrings and ModeStrings tables; each call ignores all input and rebuilds the same
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class KeyStringTask implements Callable {
	public KeyStringTask(ClientCacheWorker worker) {
	}

	@Override
	public final Object call() {
		String text = (new StringBuilder("0")).append(LocalizedStrings.strings[940]).append(0).append(ModeStrings.strings[1011]).append(0).append(ModeStrings.strings[1012]).append(0).toString();
		text = (new StringBuilder()).append(text).append(LocalizedStrings.strings[940]).toString();
		return (new StringBuilder()).append(text).append(0).append(ModeStrings.strings[1011]).append(0).append(ModeStrings.strings[1013]).toString();
	}
}
