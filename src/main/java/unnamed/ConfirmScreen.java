/*
 * Two-button confirmation screen that shows a header and a subtitle, lays out confirm and cancel
 * buttons side by side, and reports the choice to the argument handler together with the stored
 * offset value. The short constructor fills both button labels from the string table, while the
 * long one takes them as arguments.
 */
package unnamed;

import java.util.Iterator;

public class ConfirmScreen extends GuiScreenHandler {
	public int buttonWidthOffset;
	public int ticksVisible;
	private FlockingMob flockingMob;
	public ArgumentHandler argumentHandler;
	public String quitButtonLabel;
	private SphereFeature sphereFeature;
	private String subtitleText;
	private ResourcePack4 resourcePack;
	public String titleText;
	private String headerText;
	
	@Override
	public void onWidgetAdded(MenuButton button) {
		// Button id 0 is the confirm button, so the handler gets true for it and false for the
		// other button.
		this.argumentHandler.apply(button.buttonId == 0, this.buttonWidthOffset);
	}
	
	@Override
	public void initWidgets() {
		this.widgets.add(new OptionButton(0, this.width / 2 - 155, this.height / 6 + 96, this.titleText));
		
		// The second button sits 160 pixels to the right of the first, on the same row.
		this.widgets.add(new OptionButton(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.quitButtonLabel));
	}
	
	public ConfirmScreen(ArgumentHandler handler, String header, String subtitle, int buttonWidthOffset) {
		this.argumentHandler = handler;
		this.headerText = header;
		this.subtitleText = subtitle;
		this.buttonWidthOffset = buttonWidthOffset;
		this.titleText = UpdateInfo.translate(StringTable5.stringTable[635], new Object[0]);
		this.quitButtonLabel = UpdateInfo.translate(StringTable5.stringTable[636], new Object[0]);
	}
	
	@Override
	public final void onTick() {
		super.onTick();
		// Re-enable all buttons once the delay has run out
		if (--this.ticksVisible == 0) {
			Iterator iterator = this.widgets.iterator();
			
			while (iterator.hasNext()) {
				MenuButton button;
				(button = (MenuButton) iterator.next()).enabled = true;
			}
		}
		
	}
	
	@Override
	public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
		this.redrawScreen();
		this.drawCenteredString(this.fontRenderer, this.headerText, this.width / 2, 70, 16777215);
		this.drawCenteredString(this.fontRenderer, this.subtitleText, this.width / 2, 90, 16777215);
		super.renderWidgets(mouseX, mouseY, partialTicks);
	}
	
	public ConfirmScreen(ArgumentHandler handler, String header, String subtitle, String confirmLabel, String cancelLabel, int buttonWidthOffset) {
		this.argumentHandler = handler;
		this.headerText = header;
		this.subtitleText = subtitle;
		this.titleText = confirmLabel;
		this.quitButtonLabel = cancelLabel;
		this.buttonWidthOffset = buttonWidthOffset;
	}
}
