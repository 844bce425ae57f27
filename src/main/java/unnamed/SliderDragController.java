/*
 * Switches client.settings.swingMode while a drag is active and restores the saved mode
 * afterwards. An EntityHolder2 event subscription ends the drag. If the ready toggle matches
 * dragButton, the drag resets once either control is enabled. Otherwise it resets once both
 * controls are disabled.
 */
package unnamed;

public final class SliderDragController {

	private float mouseX;
	private float sliderMinX;
	private float sliderMaxX;
	private float dragOffset;
	private CapeButton sliderSettings;
	private KeyValuePair dragTarget;
	private LeavesBlockItem screenHandler;
	private int savedDragMode;
	private GameClient client;

	private Launcher dragState;
	private boolean dragging;
	private int dragButton;

	public SliderDragController() {
		client = GameClient.getInstance();
		dragState = Launcher.getInstance();
		dragging = false;
		
		(dragState).serviceRegistry.subscribe(EntityHolder2.class, evt -> {
			if ((dragButton == 1 && dragState.modules.hudSettings.sneakToggle.isReady())
					|| (dragButton == 2 && dragState.modules.hudSettings.swayToggle.isReady())) {
				if (dragging) {
					if (dragState.controls.toggle.isEnabled()
							|| dragState.controls.model.isEnabled()) {
						resetDrag();
					}
				}
			} else {
				if (dragging) {
					if (!dragState.controls.toggle.enabled
							&& !dragState.controls.model.enabled) {
						resetDrag();
					}
				}
			}
		});
	}

	

	public final void setDragMode(int mode) {
		{
			// When hudSettings is not visible, the call changes nothing, including dragging.
			if (dragState.modules.hudSettings.visible) {
				// Remember the current mode so it can be restored when the drag ends.
				if (!dragging) {
					savedDragMode = client.settings.swingMode;
				}
				// Any mode other than 1 selects swing mode 2, but dragButton still records the
				// mode as passed.
				if (mode == 1) {
					client.settings.swingMode = 1;
				} else {
					client.settings.swingMode = 2;
				}
				dragging = true;
				dragButton = mode;
			}
		}
	}

	private void resetDrag() {
		// Restores the mode saved at the start of this drag.
		client.settings.swingMode = savedDragMode;
		dragging = false;
	}

}
