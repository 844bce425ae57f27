/*
 * A settings editor screen for one PathNode: a name field, three integer coordinate fields, an
 * on/off toggle, a color swatch that opens a 256-pixel picker overlay, and a scrollable list that
 * adds or removes integer entries in the node's neighbors list. Color and toggle changes are
 * written to the node at once, while the text fields are only written back when the first button
 * is pressed, which also disables itself unless the name is non-empty and all three numbers parse.
 * The constructor snapshots the color and toggle so the second button and key code 1 can restore
 * them. When a StatusScreen was given, closing goes through its apply method; otherwise the node
 * is sent through the NetworkHandler and the screen is cleared.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class MainMenuScreen extends DepthClearScreen {
    public GameContext    game;
    private EnumOrdinalMap7 ordinalMap;
    private NetworkHandler textures;
    private ImageSurface pages;
    /**
     * Cleared at the start of every renderWidgets call and drawn at its end, so a tooltip shows
     * only in frames where setTooltip was called during that frame's drawing.
     */
    private String tooltipText = null;
    private TextField2 screenTitle;
    private TextField2 healthBarSetting;
    private TextField2 armorBarSetting;
    private TextField2 hungerBarSetting;
    private RenderState renderState;
    public PathNode settings;
    /**
     * While true, mouse clicks go only to the picker square and the buttons and text fields ignore
     * them.
     */
    private boolean overlayOpen = false;
    private Random random;
    private StatusScreen statusScreen;
    /**
     * red, green, blue and rainbow hold the node's values from construction time, and cancelling
     * copies them back.
     */
    private float red;
    private float green;
    private float blue;
    private boolean rainbow;
    private ScrollSelectList selectList;
    /**
     * The list entry that toggleSelection adds or removes.
     */
    public NamedValue6 selectedEntry = null;
    private CombatPacket        combatPose;
    private Vec2             vec2;
    private NetworkHandler         doneButton;
    private MenuButton          menuButton;

    @Override
    public final void handleCharTyped(char character, int keyCode) {
        // Every field gets every keystroke before the Tab and Enter handling below.
        this.screenTitle.textboxKeyTyped(character, keyCode);
        this.healthBarSetting.textboxKeyTyped(character, keyCode);
        this.armorBarSetting.textboxKeyTyped(character, keyCode);
        this.hungerBarSetting.textboxKeyTyped(character, keyCode);

        // If the character pressed was the tab, we cycle through the fields in order.
        if(character == 9) {
            // Focus moves name, then X, then Z, then Y, and back to the name; if no field is
            // focused, Tab changes nothing.
            if(this.screenTitle.isFocused) {
                this.screenTitle.setFocused(false);
                this.healthBarSetting.setFocused(true);
                this.armorBarSetting.setFocused(false);
                this.hungerBarSetting.setFocused(false);
            } else if(this.healthBarSetting.isFocused) {
                this.screenTitle.setFocused(false);
                this.healthBarSetting.setFocused(false);
                this.armorBarSetting.setFocused(true);
                this.hungerBarSetting.setFocused(false);
            } else if(this.armorBarSetting.isFocused) {
                this.screenTitle.setFocused(false);
                this.healthBarSetting.setFocused(false);
                this.armorBarSetting.setFocused(false);
                this.hungerBarSetting.setFocused(true);
            } else if(this.hungerBarSetting.isFocused) {
                this.screenTitle.setFocused(true);
                this.healthBarSetting.setFocused(false);
                this.armorBarSetting.setFocused(false);
                this.hungerBarSetting.setFocused(false);
            }
        }

        // If the enter key was pressed, it's the same as clicking the done button.
        if(character == 13) {
            // This runs before the enabled flag is recomputed below, so it uses the flag left by
            // the previous keystroke or by initWidgets.
            this.onWidgetAdded(this.widgets.get(0));
        }

        // The done button is enabled only when the name is non-empty and each number field parses
        // as an int, for example "64" passes but "6a" or "" disables it. This guarantees the
        // parseInt calls in onWidgetAdded cannot throw.
        this.widgets.get(0).enabled = this.screenTitle.text.length() > 0;

        try {
            Integer.parseInt(this.healthBarSetting.text);
        } catch(NumberFormatException e) {
            this.widgets.get(0).enabled = false;
        }

        try {
            Integer.parseInt(this.armorBarSetting.text);
        } catch(NumberFormatException e) {
            this.widgets.get(0).enabled = false;
        }

        try {
            Integer.parseInt(this.hungerBarSetting.text);
        } catch(NumberFormatException e) {
            this.widgets.get(0).enabled = false;
        }
        // Key code 1 is LWJGL's Escape key, and pressing it restores the colors and toggle from
        // the snapshot before the base class handles the key.
        if(keyCode == 1) {
            this.settings.rotation = red;
            this.settings.weight = green;
            this.settings.cost = blue;
            this.settings.enabled = rainbow;
        }
        super.handleCharTyped(character, keyCode);
    }

    @Override
    public final void initWidgets() {
        Keyboard.enableRepeatEvents(true);
        // Clearing first keeps a re-init, for example on resize, from duplicating buttons. The
        // done button must be added first, because other methods reach it as widgets.get(0).
        this.widgets.clear();
        // Both buttons sit 168 pixels below a sixth of the height, one 155 pixels left of center
        // and one 5 pixels right of it.
        this.widgets.add(new MenuButton(0, this.width / 2 - 155, this.height / 6 + 168, 150, 20, UpdateInfo.translate(CommandMessages.strings[805])));
        this.widgets.add(new MenuButton(1, this.width / 2 + 5, this.height / 6 + 168, 150, 20, UpdateInfo.translate(ConstantStringTable.stringTable[313])));
        // Every field is rebuilt from the node, so text that was typed but not saved is lost when
        // initWidgets runs again.
        this.screenTitle = new TextField2(this.fontRenderer, this.width / 2 - 100, this.height / 6 + 13, 200, 20);
        this.screenTitle.setFocused(true);
        this.screenTitle.setText(this.settings.angle);
        this.healthBarSetting = new TextField2(this.fontRenderer, this.width / 2 - 100, this.height / 6 + 41 + 13, 56, 20);
        this.healthBarSetting.setMaxStringLength(128);
        this.healthBarSetting.setText(LocalizedStrings.strings[29] + this.settings.getPosX());
        this.armorBarSetting = new TextField2(this.fontRenderer, this.width / 2 - 28, this.height / 6 + 41 + 13, 56, 20);
        this.armorBarSetting.setMaxStringLength(128);
        this.armorBarSetting.setText(LocalizedStrings.strings[29] + this.settings.getPosZ());
        this.hungerBarSetting = new TextField2(this.fontRenderer, this.width / 2 + 44, this.height / 6 + 41 + 13, 56, 20);
        this.hungerBarSetting.setMaxStringLength(128);
        this.hungerBarSetting.setText(LocalizedStrings.strings[29] + this.settings.posY);
        // This label is replaced every frame in renderWidgets.
        this.widgets.add((this.menuButton = new MenuButton(2, this.width / 2 - 101, this.height / 6 + 82 + 6, 100, 20, CommandMessages.strings[760] + (this.settings.enabled ? CommandMessages.strings[761] : CommandMessages.strings[762]))));
        this.widgets.get(0).enabled = this.screenTitle.text.length() > 0;
        this.selectList = new ScrollSelectList(this);
    }

    @Override
    public final void updateScreen() {
        // Advances each field's cursor counter once per screen update.
        this.screenTitle.updateCursorCounter();
        this.healthBarSetting.updateCursorCounter();
        this.armorBarSetting.updateCursorCounter();
        this.hungerBarSetting.updateCursorCounter();
    }

    @Override
    public final void onClose() {
        // Turns off the key repeat that initWidgets turned on.
        Keyboard.enableRepeatEvents(false);
    }
    // The list's name for a click that picks the selected entry.
    public final void onSelectionChanged() {
        this.toggleSelection();
    }
    /**
     * Removes the entry only when more than one remains and it is not the renderer's current
     * dimension, so this path can never empty the list. For example, with [0, -1] and dimension 0,
     * picking -1 leaves [0], and picking 0 then does nothing. Wrapping in new Integer makes remove
     * take the object overload, which removes by value rather than by index.
     */
    public final void toggleSelection() {
        if (this.settings.neighbors.size() > 1
                && this.settings.neighbors.contains(this.selectedEntry.order)
                && this.selectedEntry.order != GameClient.getInstance().renderer.dimension) {
            this.settings.neighbors.remove(new Integer(this.selectedEntry.order));
        } else if (!this.settings.neighbors.contains(this.selectedEntry.order)) {
            this.settings.neighbors.add(new Integer(this.selectedEntry.order));
        }
    }
    @Override
    public final void onWidgetAdded(MenuButton MenuButton) {
        if(MenuButton.enabled) {
            if(MenuButton.buttonId == 2) {
                // The toggle is written to the node immediately, and cancel reverts it through the
                // snapshot.
                this.settings.enabled = !this.settings.enabled;
            }
            if(MenuButton.buttonId == 1) {
                this.settings.rotation = this.red;
                this.settings.weight = this.green;
                this.settings.cost = this.blue;
                this.settings.enabled = this.rainbow;
                // With a parent StatusScreen, apply(false, 0) reports a cancel. Otherwise the
                // screen closes, and the chunk queue is cleared first when the overlayBlur
                // option's content is true.
                if (this.statusScreen != null) {
                    this.statusScreen.apply(false, 0);
                }
                else {
                    Launcher config = Launcher.getInstance();
                    StyleNode option = config.settings.overlayBlur;
                    if ((Boolean) option.content) {
                        super.game.chunkQueue.clear();
                    }
                    super.game.setActiveScreen((GuiScreenHandler) null);
                }
            } else if(MenuButton.buttonId == 0) {
                // Only the done path copies the text fields into the node, and the enabled check
                // above guarantees they parse.
                this.settings.angle = this.screenTitle.text;
                this.settings.setPosX(Integer.parseInt(this.healthBarSetting.text));
                this.settings.setPosZ(Integer.parseInt(this.armorBarSetting.text));
                PathNode mediaprevsettings = this.settings;
                int i = Integer.parseInt(this.hungerBarSetting.text);
                PathNode mediaprevsettings1 = mediaprevsettings;
                mediaprevsettings.posY = i;
                if (this.statusScreen != null) {
                    this.statusScreen.apply(true, 0);
                } else {
                    // Without a parent StatusScreen, the edited node is sent through the
                    // NetworkHandler before the screen closes.
                    this.textures.sendPacket(this.settings);
                    Launcher config = Launcher.getInstance();
                    StyleNode option = config.settings.overlayBlur;
                    if ((Boolean) option.content) {
                        GameClient.getInstance().chunkQueue.clear();
                    }
                    super.game.setActiveScreen((GuiScreenHandler) null);

                }
            }
        }
    }

    @Override
    public final void handleMousePress(int i, int j, int k) {
        if (!this.overlayOpen) {
            super.handleMousePress(i, j, k);
            this.screenTitle.mouseClicked(i, j, k);
            this.healthBarSetting.mouseClicked(i, j, k);
            this.armorBarSetting.mouseClicked(i, j, k);
            this.hungerBarSetting.mouseClicked(i, j, k);
            // The hit box matches the 16x10 swatch drawn in renderWidgets, and its inclusive
            // bounds make it 17x11 pixels.
            if (i >= this.width / 2 + 85 && i <= this.width / 2 + 101 && j >= this.height / 6 + 82 + 11 && j <= this.height / 6 + 82 + 21) {
                this.overlayOpen = true;
            }
        } else if (i >= this.width / 2 - 128 && i <= this.width / 2 + 128 && j >= this.height / 2 - 128 && j <= this.height / 2 + 128) {
            // Samples the picker image at the click's offset inside the square. For example, a
            // click at the exact center reads pixel (128, 128). A pixel 0xFF8000 gives red 1.0,
            // green 128/255 ≈ 0.502 and blue 0.
            int rgb = this.pages.toImage().getRGB(i - (this.width / 2 - 128), j - (this.height / 2 - 128));
            this.settings.rotation = (float) (rgb >> 16 & 0xff)/255F;
            this.settings.weight = (float) (rgb >> 8 & 0xff)/255F;
            this.settings.cost = (float) (rgb & 0xff)/255F;
            this.overlayOpen = false;
        }
    }

    /**
     * Copies the node's current color and toggle into the snapshot fields used by cancel and
     * Escape.
     */
    public MainMenuScreen(GameContext game, StatusScreen statusScreen, PathNode settings) {
        new Random();
        this.game = game;
        this.textures = game.getTextures();
        this.pages = game.getPages();
        this.statusScreen = statusScreen;
        this.settings = settings;
        this.red = this.settings.rotation;
        this.green = this.settings.weight;
        this.blue = this.settings.cost;
        this.rainbow = this.settings.enabled;
    }

    @Override
    public final void renderWidgets(int i, int j, float f) {
        super.redrawScreen();
        this.tooltipText = null;
        // Rebuilt each frame so the label follows the toggle state.
        this.menuButton.displayString = UpdateInfo.translate(CommandMessages.strings[763]) + LocalizedStrings.strings[123] + (this.settings.enabled ? UpdateInfo.translate(ConstantStringTable.stringTable[429]) : UpdateInfo.translate(LiteralStrings.strings[17]));
        this.clearDepthBuffer();
        this.selectList.drawScreen(i, j);
        // The heading text depends on whether the parent StatusScreen has pendingDialog set.
        // 16777215 is 0xFFFFFF white, and the labels below use 10526880, which is 0xA0A0A0 gray.
        this.drawCenteredString(this.fontRenderer, this.statusScreen != null && this.statusScreen.pendingDialog ? UpdateInfo.translate(CommandMessages.strings[764]) : UpdateInfo.translate(CommandMessages.strings[765]), this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.strings[766]), this.width / 2 - 100, this.height / 6, 10526880);
        this.drawString(this.fontRenderer, UpdateInfo.translate(LocalizedStrings.strings[439]), this.width / 2 - 100, this.height / 6 + 41, 10526880);
        this.drawString(this.fontRenderer, UpdateInfo.translate(StringPool.strings[451]), this.width / 2 - 28, this.height / 6 + 41, 10526880);
        this.drawString(this.fontRenderer, UpdateInfo.translate(LiteralStrings.strings[406]), this.width / 2 + 44, this.height / 6 + 41, 10526880);
        this.drawString(this.fontRenderer, UpdateInfo.translate(CommandMessages.strings[767]), this.width / 2 + 10, this.height / 6 + 82 + 11, 10526880);
        this.screenTitle.drawTextBox();
        this.healthBarSetting.drawTextBox();
        this.armorBarSetting.drawTextBox();
        this.hungerBarSetting.drawTextBox();
        // The swatch is tinted with the node's current color, so picks and cancels show up at
        // once.
        GL11.glColor4f(this.settings.rotation, this.settings.weight, this.settings.cost, 1.0F);
        GlTextureUtil.bindTexture(-1);
        this.drawTexturedModalRect((float)(this.width / 2 + 85), (float)(this.height / 6 + 82 + 11), 0.0F, 0.0F, 16, 10);
        super.renderWidgets(i, j, f);
        // The overlay is drawn after the buttons so it covers them. The color is reset to white
        // first so the picker image is not tinted by the swatch color.
        if (this.overlayOpen) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlTextureUtil.addLabel(new ResourceLocation(ConstantStringTable.stringTable[49]));
            this.drawTexturedModalRect((float)(this.width / 2 - 128), (float)(this.height / 2 - 128), 0.0F, 0.0F, 256, 256);
        }
        String tooltipText = this.tooltipText;
        int k = i;
        int l = j;
        // The tooltip sits 12 pixels right of and 12 pixels above the mouse, on a box padded by 3
        // pixels around the text and 8 pixels of text height. The fill -1073741824 is 0xC0000000,
        // a partly transparent black.
        if (tooltipText != null) {
            int i1 = k + 12;
            int j1 = l - 12;
            int k1 = this.fontRenderer.getStringWidth(tooltipText);
            this.drawGradientRect(i1 - 3, j1 - 3, i1 + k1 + 3, j1 + 8 + 3, -1073741824, -1073741824);
            this.fontRenderer.drawString(tooltipText, (float) i1, (float) j1, -1);
        }
    }
    /**
     * Static so other code can set this screen's tooltip for the current frame, and it returns the
     * string unchanged.
     */
    public static String setTooltip(MainMenuScreen screen, String string) {
        screen.tooltipText = string;
        return string;
    }
}
