/*
 * Edits one line of text tied to a BasePacket and sends it to the server. initWidgets must run
 * before any input, tick or render, because it creates both text fields and both buttons. The
 * editable field starts with the packet's identifier, and a disabled second field shows the
 * encoder's text when there is an encoder. Key presses and clicks reach both fields, and the send
 * button is enabled only while the trimmed text is non-empty. Sending writes the packet and the
 * text into one buffer and closes the screen, while cancelling closes it without sending.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public final class ChatScreen3 extends GuiScreenHandler {
	private MenuButton sendButton;
	private MenuButton cancelButton;
	private DynamicTextureHolder historyHandler;
	private ShaderGate hoverHandler;
	private TextField2 chatField;
	private BasePacket chatContext;
	private TextField2 commandField;
	private static Logger LOGGER = LogManager.getLogger();

	@Override
	public final void handleCharTyped(char character, int key) {
		chatField.textboxKeyTyped(character, key);
		commandField.textboxKeyTyped(character, key);
		// Recomputed on each key so whitespace-only text such as "  " keeps sending disabled;
		// Enter then does nothing, because onWidgetAdded checks enabled first.
		sendButton.enabled = chatField.text.trim().length() > 0;
		// Enter or numpad Enter sends, Escape cancels
		if (key == 28 || key == 156) {
			onWidgetAdded(sendButton);
		} else if (key == 1) {
			onWidgetAdded(cancelButton);
		}
	}

	@Override
	public final void initWidgets() {
		Keyboard.enableRepeatEvents(true);
		// Cleared first so a repeated call replaces the buttons instead of adding more.
		this.widgets.clear();
		// The buttons sit 4 pixels either side of centre; for example, a width of 400 puts send at
		// x=46 and cancel at x=204.
		this.widgets.add(this.sendButton = new MenuButton(0, this.width / 2 - 4 - 150, this.height / 4 + 120 + 12, 150, 20,
				UpdateInfo.translate(LocalizedStrings.stringTable[821])));
		this.widgets.add(this.cancelButton = new MenuButton(1, this.width / 2 + 4, this.height / 4 + 120 + 12, 150, 20,
				UpdateInfo.translate(FallbackStrings.stringTable[313])));
		this.chatField = new TextField2(this.fontRenderer, this.width / 2 - 150, 50, 300, 20);
		this.chatField.setMaxStringLength(32767);
		this.chatField.setFocused(true);
		this.chatField.setText(this.chatContext.identifier);
		this.commandField = new TextField2(this.fontRenderer, this.width / 2 - 150, 135, 300, 20);
		this.commandField.setMaxStringLength(32767);
		// Disabled, so it only displays text; the send path reads only chatField.
		this.commandField.enabled = false;
		this.commandField.setText(this.chatContext.identifier);

		// Without an encoder the second field keeps the identifier set just above.
		if (this.chatContext.encoder != null) {
			this.commandField.setText(this.chatContext.encoder.getText());
		}

		this.sendButton.enabled = this.chatField.text.trim().length() > 0;
	}

	@Override
	public final void onWidgetAdded(MenuButton sw) {
		if (sw.enabled) {
			PacketBuffer packetOut;
			// Ids 0 and 1 are the two buttons made in initWidgets; any other id is ignored.
			if (sw.buttonId == 1) {
				if ((Boolean) Launcher.getInstance().settings.overlayBlur.content) {
					GameClient.getInstance().chunkQueue.clear();
				}
				this.game.setActiveScreen((GuiScreenHandler) null);
			} else if (sw.buttonId == 0) {
				packetOut = new PacketBuffer(Unpooled.buffer());

				try {
					// The payload is one byte from getIndex, then whatever decode writes into the
					// buffer, then the edited text.
					packetOut.writeByte(this.chatContext.getIndex());
					this.chatContext.decode(packetOut);
					packetOut.writeString(this.chatField.text);
					this.game.getServiceRegistry().send(new OutboundPacket(ApiStrings.strings[820], packetOut));
				} catch (Exception e) {
					ChatScreen3.LOGGER.error(CommandMessages.stringTable[534], e);
				} finally {
					// Released whether or not writing and sending succeeded.
					packetOut.release();
				}

				if ((Boolean) Launcher.getInstance().settings.overlayBlur.content) {
					GameClient.getInstance().chunkQueue.clear();
				}

				this.game.setActiveScreen((GuiScreenHandler) null);
			}
		}

	}

	@Override
	public final void renderWidgets(int width, int height, float alpha) {
		redrawScreen();
		drawCenteredString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[535]), this.width / 2, 20, 16777215);
		this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[536]), this.width / 2 - 150, 37, 10526880);
		this.chatField.drawTextBox();
		this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[537]), this.width / 2 - 150,
				75 + 0 * this.fontRenderer.FONT_HEIGHT, 10526880);
		this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[538]), this.width / 2 - 150,
				75 + 1 * this.fontRenderer.FONT_HEIGHT, 10526880);
		this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[539]), this.width / 2 - 150,
				75 + 2 * this.fontRenderer.FONT_HEIGHT, 10526880);
		// The label and second field appear only when it has text, placed 20 pixels below the
		// three hint lines.
		if (this.commandField.text.length() > 0) {
			int textY = 75 + 3 * this.fontRenderer.FONT_HEIGHT + 20;
			this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.stringTable[540]), this.width / 2 - 150, textY, 10526880);
			this.commandField.drawTextBox();
		}

		super.renderWidgets(width, height, alpha);
	}

	public ChatScreen3(BasePacket commandBlock) {
		this.chatContext = commandBlock;
	}

	@Override
	public final void onTick() {
		this.chatField.updateCursorCounter();
	}

	@Override
	public final void onClose() {
		// Turns off the key repeat that initWidgets turned on.
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	public final void handleMousePress(int mouseX, int mouseY, int button) {
		// Super handles the buttons first; both fields then get the same click.
		super.handleMousePress(mouseX, mouseY, button);
		this.chatField.mouseClicked(mouseX, mouseY, button);
		this.commandField.mouseClicked(mouseX, mouseY, button);
	}
}
