package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/**
 * The beacon's screen over FurnaceMenu: the payment slot and the player's inventory, a button for
 * each effect the beacon's levels allow (primary on the left, secondary on the right) and a
 * confirm button that sends the choice to the server, which takes the payment.
 */
public final class BeaconScreen extends BaseScreen {
    private BeaconTileEntity beacon;
    private MenuButton confirmButton;
    private int shownLevels;

    public BeaconScreen(PlayerInventory player, BeaconTileEntity beacon) {
        super(new FurnaceMenu(player, beacon));
        this.beacon = beacon;
        this.shownLevels = beacon.levels;
        this.xSize = 230;
        this.ySize = 219;
    }

    @Override
    public final void initWidgets() {
        super.initWidgets();
        // Primary effects of the first three tiers, one row each; the secondary at four levels:
        // the fourth tier's effects, or the primary again for its stronger level. Button ids are
        // the effect ids, the secondary's plus 256; the chosen ones are shown disabled.
        for (int i = 0; i < this.beacon.levels && i < 3; ++i) {
            for (int j = 0; j < BeaconTileEntity.effectTiers[i].length; ++j) {
                this.addEffectButton(BeaconTileEntity.effectTiers[i][j].potionId, 8 + j * 56, 20 + i * 24, this.beacon.primaryEffect);
            }
        }

        if (this.beacon.levels >= 4) {
            for (int j = 0; j < BeaconTileEntity.effectTiers[3].length; ++j) {
                this.addEffectButton(256 + BeaconTileEntity.effectTiers[3][j].potionId, 124, 20 + j * 24, 256 + this.beacon.secondaryEffect);
            }

            if (this.beacon.primaryEffect > 0) {
                this.addEffectButton(256 + this.beacon.primaryEffect, 124, 20 + BeaconTileEntity.effectTiers[3].length * 24, 256 + this.beacon.secondaryEffect);
            }
        }

        this.widgets.add(this.confirmButton = new MenuButton(0, this.posX + 164, this.posY + 107, 58, 20, UpdateInfo.translate(LocalizedStrings.strings[821], new Object[0])));
        this.confirmButton.enabled = false;
    }

    private void addEffectButton(int id, int x, int y, int chosen) {
        MenuButton button = new MenuButton(id, this.posX + x, this.posY + y, 54, 20, UpdateInfo.translate(Potion.potionRegistry[id & 255].tag_PotionsSpeed, new Object[0]));
        button.enabled = id != chosen;
        this.widgets.add(button);
    }

    // The levels come from the server after the window opens: the buttons are laid out again.
    @Override
    public final void onTick() {
        super.onTick();
        if (this.shownLevels != this.beacon.levels) {
            this.shownLevels = this.beacon.levels;
            this.clearWidgets();
            this.initWidgets();
        }

        this.confirmButton.enabled = this.beacon.primaryEffect > 0 && this.container.getSlot(0).getHasStack();
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        if (button.buttonId > 256) {
            this.beacon.setSecondaryEffect(button.buttonId - 256);
        } else if (button.buttonId > 0) {
            this.beacon.setPrimaryEffect(button.buttonId);
        } else {
            // The two effects go as two ints; the server sets them and takes the payment.
            ByteBuf buf = Unpooled.buffer();
            try {
                buf.writeInt(this.beacon.primaryEffect);
                buf.writeInt(this.beacon.secondaryEffect);
                this.game.getPlayerSession().send(new OutboundPacket(ApiStrings.strings[819], buf));
            } finally {
                buf.release();
            }

            this.game.setActiveScreen((GuiScreenHandler)null);
            return;
        }

        this.clearWidgets();
        this.initWidgets();
    }

    @Override
    public final void drawForeground(int mouseX, int mouseY) {
        String title = this.beacon.isEmpty2() ? this.beacon.describe() : UpdateInfo.translate(this.beacon.describe(), new Object[0]);
        this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
        this.fontRenderer.drawString(UpdateInfo.translate(StringTable5.stringTable[133], new Object[0]), 36, this.ySize - 96 + 2, 4210752);
    }

    @Override
    public final void drawBackground(float partialTicks, int mouseX, int mouseY) {
        // The beacon's art has no slot in the tables: a plain panel.
        drawRect(this.posX, this.posY, this.posX + this.xSize, this.posY + this.ySize, -3750202);
    }
}
