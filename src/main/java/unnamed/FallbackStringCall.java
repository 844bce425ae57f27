/*
 * Supplies one fixed entry from FallbackStrings when called; the owner argument is ignored.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FallbackStringCall implements Callable {
	@Override
	public final Object call() {
		return FallbackStrings.strings[701];
	}

	public FallbackStringCall(CallableOwner owner) {}
}
