/*
 * Renames the item that sits in slot 0 of a name container. A text field shows that item's name,
 * and each keystroke the field accepts pushes the text to the container and sends it out as a
 * UTF-8 packet. The foreground shows the container's cost. initWidgets registers the screen as a
 * container listener, so slot updates arrive through handleItems and handleOpenWindow, and onClose
 * unregisters it.
 */
package unnamed;

import java.util.List;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class NameEditScreen extends BaseScreen implements Packet2 {
	
	private NameContainer nameContainer;
	private PlayerInventory screenState;
	private TextField2 nameField;

	private static ResourceLocation backgroundTexture = new ResourceLocation(LiteralStrings.literals[315]);

	@Override
	public final void handleItems(Container event, List list) {
		// A full slot refresh is treated as a change to slot 0 alone, and the list is ignored.
		this.handleOpenWindow(event, 0, event.getSlot(0).getStack());
	}

	@Override
	public final void handleOpenWindow(Container event, int i, ItemStack2 itemStack2) {
		// An empty slot sets the field to a fixed table string and disables it. A filled slot
		// loads the item's display name and submits it at once, so the container holds the current
		// name.
		if (i == 0) {
		this.nameField
				.setText(itemStack2 == null ? StringTable2.strings[29] : itemStack2.getDisplayName());
		(this.nameField).enabled = itemStack2 != null;
		if (itemStack2 != null) {
			this.submitName();
		}
		}

	}

	@Override
	public final void drawForeground(int i, int j) {
		GL11.glDisable(2896);
		GL11.glDisable(3042);
		this.fontRenderer.drawString(UpdateInfo.translate(LiteralStrings.literals[311],
				new Object[0]), 60, 6, 4210752);
		// At a cost of 40 or more outside creative mode, another message replaces the cost text.
		// Otherwise the line is hidden when slot 2 is empty, and uses the second colour when slot
		// 2 refuses the player.
		if(this.nameContainer.cost > 0) {
			int k = 8453920;
			boolean flag = true;
			String s = UpdateInfo.translate(LiteralStrings.literals[312],
					new Object[] {this.nameContainer.cost});
			if(this.nameContainer.cost >= 40 && !this.game.renderer.abilities.creativeMode) {
				s = UpdateInfo.translate(LiteralStrings.literals[313],
						new Object[0]);
				k = 16736352;
			} else if(!this.nameContainer.getSlot(2).getHasStack()) {
				flag = false;
			} else if(!this.nameContainer.getSlot(2)
					.canAcceptItem(this.screenState.player)) {
				k = 16736352;
			}

			if(flag) {
				// The mask clears the two low bits of each byte and the top byte, so shifting
				// right by two quarters each colour byte without spilling into the next. The top
				// byte is then set to all ones.
				int i1 = -16777216 | (k & 16579836) >> 2;
				// The text is right-aligned eight pixels inside the panel's right edge.
				int j1 = this.xSize - 8 - this.fontRenderer.getStringWidth(s);
				// Unicode fonts get a filled box behind the text instead of the three offset
				// shadow copies.
				if(this.fontRenderer.isUnicode()) {
					drawRect(j1 - 3, 65.0F, this.xSize - 7, 77.0F, -16777216);
					drawRect(j1 - 2, 66.0F, this.xSize - 8, 76.0F, -12895429);
				} else {
					this.fontRenderer.drawString(s, j1, 68, i1);
					this.fontRenderer.drawString(s, j1 + 1, 67, i1);
					this.fontRenderer.drawString(s, j1 + 1, 68, i1);
				}

				this.fontRenderer.drawString(s, j1, 67, k);
			}
		}

		GL11.glEnable(2896);
	}

	public NameEditScreen(PlayerInventory resource, World world, int i, int j,
			int k) {
		// The superclass keeps the container built here, and the cast below restores its concrete
		// type for slot and cost access.
		super(new NameContainer(resource, world, i, j, k,
				GameClient.getInstance().renderer));
		this.screenState = resource;
		this.nameContainer = (NameContainer) this.container;
	}

	@Override
	public final void initWidgets() {
		super.initWidgets();
		
		// Key repeat stays on while the screen is open and is turned off again in onClose.
		Keyboard.enableRepeatEvents(true);
		int j = (this.width - this.xSize) / 2;
		int k = (this.height - this.ySize) / 2;
		this.nameField = new TextField2(this.fontRenderer, j + 62, k + 24, 103,
				12);
		(this.nameField).enabledColor = -1;
		(this.nameField).disabledColor = -1;
		(this.nameField).drawBackground = false;
		this.nameField.setMaxStringLength(40);
		// Removing the listener before adding it stops repeated initWidgets calls from registering
		// the screen twice.
		this.container.removeListener(this);
		this.container.addListener(this);
	}

	@Override
	public final void onClose() {
		super.onClose();
		Keyboard.enableRepeatEvents(false);
		this.container.removeListener(this);
	}

	@Override
	public final void handleCharTyped(char c, int i) {
		// Only keystrokes the field consumes resubmit the name. All others go to the base screen.
		if(this.nameField.textboxKeyTyped(c, i))
			this.submitName();
		else
			super.handleCharTyped(c, i);
	}

	@Override
	public final void handleMousePress(int i, int j, int k) {
		super.handleMousePress(i, j, k);
		this.nameField.mouseClicked(i, j, k);
	}

	@Override
	public final void drawBackground(float f, int i, int j) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.game.handler.bindTexture(backgroundTexture);
		int k = (this.width - this.xSize) / 2;
		int l = (this.height - this.ySize) / 2;
		this.drawTexturedModalRect(k, l, 0.0F, 0.0F, this.xSize, this.ySize);
		// The field's strip comes from the texture just below the panel, 16 pixels lower when slot
		// 0 is empty.
		this.drawTexturedModalRect(k + 59, l + 20, 0.0F,
				(float)(this.ySize + (this.nameContainer.getSlot(0).getHasStack() ? 0
						: 16)), 110, 16);
		// A 28 by 21 region from the texture column right of the panel is drawn when either input
		// slot is filled and slot 2 is empty.
		if((this.nameContainer.getSlot(0).getHasStack()
				|| this.nameContainer.getSlot(1).getHasStack())
				&& !this.nameContainer.getSlot(2).getHasStack()) {
			this.drawTexturedModalRect(k + 99, l + 45,
					(float)this.xSize, 0.0F, 28, 21);
		}


	}

	@Override
	public final void handleWindowClick(Container entityHuman, int i, int j) {

	}

	@Override
	public final void renderWidgets(int i, int j, float f) {
		super.renderWidgets(i, j, f);
		GL11.glDisable(2896);
		GL11.glDisable(3042);
		this.nameField.drawTextBox();
	}

	private void submitName() {
		String s = this.nameField.text;
		
		Slot3 slot;
		// An unchanged name of an item without a custom name is sent as the default value
		if((slot = this.nameContainer.getSlot(0)) != null
				&& slot.getHasStack()
				&& !slot.getStack().hasDisplayName()
				&& s.equals(slot.getStack().getDisplayName())) 
			{
				s = StringTable2.strings[29];
			}

		// The container is updated locally before the same text is sent in a packet named by a
		// literal table entry.
		this.nameContainer.updateItemName(s);
		this.game.getPlayerSession().sendPacket(new OutboundPacket(LiteralStrings.literals[314],
			s.getBytes(Charsets.UTF_8)));

	}
}
