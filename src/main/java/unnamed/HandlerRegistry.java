/*
 * Shows a NamedNode through the in-game HUD unless the launcher's pitch limiter reports ready.
 * Also keeps a list of entries that starts with a ThrottleHandler and a SetTimeCommand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HandlerRegistry {

	private ThrottleHandler throttleHandler;
	private HandlerGroup handlerGroup;
	private HandlerState handlerState;
	public List<BoundingBox2> entries;
	private SetTimeCommand setTimeCommand;

	public static void apply(NamedNode node) {
	    Launcher in = Launcher.getInstance();

		if (in.settings.pitchLimiter.isReady()) {
		    return;
        }

		node.visible = true;
		GameClient.getInstance().inGameHud.itemRenderer.addMessage(node, 0);
	}

	public HandlerRegistry() {
		entries = new ArrayList<BoundingBox2>();
		entries.add(new ThrottleHandler());
		entries.add(new SetTimeCommand());
	}

}
