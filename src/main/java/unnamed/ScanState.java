/*
 * Holds a grid state and a chunk state, with no methods.
 */
package unnamed;

public final class ScanState {
	private ReflectionCache gridState;
	private StateKind chunkState;
}
