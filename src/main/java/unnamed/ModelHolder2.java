/*
 * Extends ContextHolder to carry a public ZoomScaler given at construction; the other private
 * fields stay null here.
 */
package unnamed;

public class ModelHolder2 extends ContextHolder {

	public ZoomScaler model;
	private ServerListEntry entry;
	private AbstractPassive passive;
	private ControllerState state;
	private BlockFence fence;
	private CallableTask task;

	public ModelHolder2(ZoomScaler model) {
		this.model = model;
	}
}
