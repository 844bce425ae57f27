/*
 * A toggle button showing a potion's icon from the slot texture and its translated name, drawn
 * through the parent screen.
 */
package unnamed;

public final class ItemSlotWidget extends ToggleButton2 {

	private ChunkDataEntry font;
	private int stackCount;
	private int slotIndex;
	private MenuOverlayScreen parentScreen;

	@Override
	public final void drawStackLabel(int x, int y) {
		Potion potion = Potion.potionRegistry[slotIndex];
		String name =  UpdateInfo.translate(potion.tag_PotionsSpeed, new Object[0]);
		
		// Counts of 3 or more append an extra suffix, except for the resistance effect.
		if(stackCount >= 3 && slotIndex != Potion.resistanceEffect.potionId)
		{
			name += CommandMessages.stringTable[894];
		}
		
		MenuOverlayScreen.drawSlotText(parentScreen, name, x, y);	
	}

	public ItemSlotWidget(MenuOverlayScreen parentScreen, int xpos, int ypos, int id, int slotIndex, int stackCount) {
		// Icons lie on an 8-wide grid of 18-pixel cells starting at v 198; iconIndex 10 gives u
		// 36, v 216.
		super(xpos, ypos, id, BaseScreen.slotTexture, 0+(Potion.potionRegistry[slotIndex].iconIndex%8)*18, 198+(Potion.potionRegistry[slotIndex].iconIndex/8)*18);
		
		this.parentScreen = parentScreen;
		this.slotIndex = slotIndex;
		this.stackCount = stackCount;
	}
}
