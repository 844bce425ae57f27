package unnamed;

import java.util.HashSet;
import java.util.Set;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Base of the screens that show a container: a panel of xSize by ySize in the middle of the
 * screen (its top left corner at posX, posY) with the container's slots on it. The subclass draws
 * the panel (drawBackground) and its labels (drawForeground, in panel coordinates); this class
 * draws the slots' items, marks the slot under the mouse and hands slot clicks on.
 */
public abstract class BaseScreen extends GuiScreenHandler {
    public Container container;
    public int xSize = 176;
    public int ySize = 166;
    public int posX;
    public int posY;
    private Slot3 hoveredSlot;
    /** The slots a drag spreads the held stack over; the creative screen clears it on a tab change. */
    protected final Set dragSlots = new HashSet();

    public BaseScreen(Container container) {
        this.container = container;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        this.game.player.openContainer = this.container;
        this.posX = (this.width - this.xSize) / 2;
        this.posY = (this.height - this.ySize) / 2;
    }

    public abstract void drawBackground(float partialTicks, int mouseX, int mouseY);

    public void drawForeground(int mouseX, int mouseY) {
    }

    @Override
    public void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        this.redrawScreen();
        this.drawBackground(partialTicks, mouseX, mouseY);
        GL11.glDisable(32826);
        GL11.glDisable(2896);
        GL11.glDisable(2929);
        super.renderWidgets(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef((float)this.posX, (float)this.posY, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(32826);
        this.hoveredSlot = null;
        for (int i = 0; i < this.container.slots.size(); ++i) {
            Slot3 slot = (Slot3)this.container.slots.get(i);
            this.drawSlot(slot);
            if (this.isMouseOverSlot(slot, mouseX, mouseY)) {
                this.hoveredSlot = slot;
                // A translucent white square over the slot under the mouse.
                int x = slot.slotIndex;
                int y = slot.slotPosition;
                GL11.glDisable(2896);
                GL11.glDisable(2929);
                GL11.glColorMask(true, true, true, false);
                this.drawGradientRect(x, y, x + 16, y + 16, -2130706433, -2130706433);
                GL11.glColorMask(true, true, true, true);
                GL11.glEnable(2896);
                GL11.glEnable(2929);
            }
        }
        GL11.glDisable(2896);
        this.drawForeground(mouseX, mouseY);
        // The stack the player holds on the mouse follows it, centred on the pointer.
        ItemStack2 held = this.game.player.inventory.heldStack;
        if (held != null) {
            GL11.glTranslatef(0.0F, 0.0F, 32.0F);
            zLevel = 200.0F;
            renderState.zLevel = 200.0F;
            renderState.renderItemIntoGui(this.fontRenderer, this.game.handler, held, mouseX - this.posX - 8, mouseY - this.posY - 8);
            renderState.renderItemOverlay(this.fontRenderer, this.game.handler, held, mouseX - this.posX - 8, mouseY - this.posY - 8);
            zLevel = 0.0F;
            renderState.zLevel = 0.0F;
        }
        GL11.glPopMatrix();
        if (held == null && this.hoveredSlot != null && this.hoveredSlot.getHasStack()) {
            this.drawItemTooltip(this.hoveredSlot.getStack(), mouseX, mouseY);
        }
        GL11.glEnable(2896);
        GL11.glEnable(2929);
    }

    private void drawSlot(Slot3 slot) {
        ItemStack2 stack = slot.getStack();
        if (stack == null) {
            return;
        }
        zLevel = 100.0F;
        renderState.zLevel = 100.0F;
        GL11.glEnable(2929);
        renderState.renderItemIntoGui(this.fontRenderer, this.game.handler, stack, slot.slotIndex, slot.slotPosition);
        renderState.renderItemOverlay(this.fontRenderer, this.game.handler, stack, slot.slotIndex, slot.slotPosition);
        renderState.zLevel = 0.0F;
        zLevel = 0.0F;
    }

    // Slots take 16 by 16 pixels, with a pixel of margin around them counting as the slot.
    private boolean isMouseOverSlot(Slot3 slot, int mouseX, int mouseY) {
        int x = mouseX - this.posX;
        int y = mouseY - this.posY;
        return x >= slot.slotIndex - 1 && x < slot.slotIndex + 16 + 1 && y >= slot.slotPosition - 1 && y < slot.slotPosition + 16 + 1;
    }

    // Whether the pointer is inside the rectangle, given relative to the screen's top left.
    protected final boolean isMouseOver(int x, int y, int width, int height, int mouseX, int mouseY) {
        int relX = mouseX - this.posX;
        int relY = mouseY - this.posY;
        return relX >= x - 1 && relX < x + width + 1 && relY >= y - 1 && relY < y + height + 1;
    }

    private Slot3 getSlotAt(int mouseX, int mouseY) {
        for (int i = 0; i < this.container.slots.size(); ++i) {
            Slot3 slot = (Slot3)this.container.slots.get(i);
            if (this.isMouseOverSlot(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * A press on a slot, or outside the panel (slot id -999, which drops the held stack), goes to
     * handleMouseClick; shift makes it a quick move (click type 1).
     */
    @Override
    public void handleMousePress(int mouseX, int mouseY, int button) {
        super.handleMousePress(mouseX, mouseY, button);
        if (button != 0 && button != 1) {
            return;
        }
        Slot3 slot = this.getSlotAt(mouseX, mouseY);
        boolean outside = mouseX < this.posX || mouseY < this.posY || mouseX >= this.posX + this.xSize || mouseY >= this.posY + this.ySize;
        int slotId = slot != null ? this.container.slots.indexOf(slot) : (outside ? -999 : -1);
        if (slotId != -1) {
            this.handleMouseClick(slot, slotId, button, isShiftDown() && slot != null ? 1 : 0);
        }
    }

    /**
     * With nothing held and a slot under the mouse, the keys 1 to 9 (the client's hotbar keys)
     * swap that slot with the hotbar slot of the key: a click of type 2 whose button is the hotbar
     * index. True when the key was used so.
     */
    protected boolean checkHotbarKeys(int keyCode) {
        if (this.game.player.inventory.heldStack == null && this.hoveredSlot != null && keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9) {
            this.handleMouseClick(this.hoveredSlot, this.container.slots.indexOf(this.hoveredSlot), keyCode - Keyboard.KEY_1, 2);
            return true;
        }
        return false;
    }

    public void handleMouseClick(Slot3 slot, int slotId, int button, int clickType) {
        ItemStack2 stack = this.container.slotClick(slotId, button, clickType, this.game.player);
        // The server makes the same click in its copy of the window.
        this.game.player.playerList.sendPacket(new ItemSlotPacket(this.container.windowId, slotId, button, clickType, stack, (short)0));
    }

    @Override
    public void onClose() {
        if (this.game.player != null) {
            this.container.onContainerClosed(this.game.player);
            // The server closes its copy of the window too; the player's own inventory is open again.
            this.game.player.playerList.sendPacket(new ByteMessage(this.container.windowId));
            this.game.player.openContainer = this.game.player.inventoryContainer;
        }
    }

    // The screen closes by itself once the player dies. Whether the player may still use the
    // window is the server's to judge: the client's copies of block inventories (PacketHandler2)
    // have no world to test against.
    @Override
    public void onTick() {
        super.onTick();
        if (!this.game.player.isEntityAlive()) {
            this.game.setActiveScreen((GuiScreenHandler)null);
        }
    }

    @Override
    public boolean isModal() {
        return false;
    }
}
