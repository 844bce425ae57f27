/*
 * A chat input screen that adds one button with id 1. Clicking that button or pressing Escape
 * sends a ContainerSlot packet built from the player and 3 through the player's list handler.
 * Enter submits the trimmed input as a player message, clears the field and marks the HUD chat
 * panel dirty. Other keys and buttons go to the superclass.
 */
package unnamed;

public final class ChatScreen4 extends ChatInputScreen {

	private AbstractBreathingEntity entity;
	private GiveItemCommand chatHistory;
	
	@Override
	public final void onWidgetAdded(MenuButton button) {
		if (button.buttonId == 1) {
			this.sendChatMessage();
		} else {
			super.onWidgetAdded(button);
		}
	}
	
	@Override
	public final void initWidgets() {
		super.initWidgets();
		// The button is placed 100 left of the horizontal centre and 40 above the bottom edge.
		this.widgets.add(new MenuButton(1, this.width / 2 - 100, this.height - 40, UpdateInfo.translate(StringPool.strings[903], new Object[0])));
	}
	
	private void sendChatMessage() {
		PacketHandler2 handler;
		(handler = this.game.player.playerList).sendPacket(new ContainerSlot(this.game.player, 3));
	}
	
	@Override
	public final void handleCharTyped(char typedChar, int keyCode) {
		// 1 is Escape; 28 and 156 are the two Enter keys
		if (keyCode == 1) {
			this.sendChatMessage();
		} else if (keyCode != 28 && keyCode != 156) {
			super.handleCharTyped(typedChar, keyCode);
		} else {
			TextField2 field;
			String message;
			// Whitespace-only input is not sent, but the field is still reset and the chat panel
			// refreshed.
			if (!(message = (field = this.inputField).text.trim()).isEmpty()) {
				this.game.player.sendMessage(message);
			}
			
			this.inputField.setText(StringTable2.strings[29]);
			InGameHud hud;
			(hud = this.game.inGameHud).chatPanel.dirty();
		}
	}
}
