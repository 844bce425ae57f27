/*
 * Declares a StateBase subclass holding a tooltip handler and a server world reference.
 */
package unnamed;

public class StateSnapshot extends StateBase {

	private HoverTooltipHandler owner;
	private ServerWorld source;

	public StateSnapshot(ServerWorld world) {
	}
}
