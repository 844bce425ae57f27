/*
 * Shows a book item's pages, lets the user page through them and, in edit mode, type into the
 * current page or enter a signing stage to type a title. The constructor takes a copy of the
 * item's page list. Key presses and button clicks edit that copy through getCurrentLine, setLine
 * and appendText, then call updateButtons, which expects initWidgets to have created the buttons.
 * sendEdit drops trailing empty pages and writes the pages back into the stack. When signing, it
 * also sets author, title and item type, then sends the serialized stack on one of two channels.
 * The selectedLine, pageCount, isSending and dirty fields are shared by input, rendering and
 * sending.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EditBookScreen extends GuiScreenHandler {
    private MenuButton cancelButton;
    /**
     * Title typed during the signing stage; key input keeps it at most 16 characters.
     */
    private String typedText = LocalizedStrings.texts[29];
    /**
     * Set by any page or title edit; sendEdit does nothing unless it is true.
     */
    private boolean dirty;
    private boolean editMode;
    /**
     * Page count used for paging bounds and the page indicator; never below 1.
     */
    private int pageCount = 1;
    private ToggleWidget prevPageButton;
    private ToggleWidget nextPageButton;
    private int scaleFactor;
    /**
     * The stack being viewed, which sendEdit modifies and serializes.
     */
    private ItemStack2 aggressive;
    private MenuButton doneButton;
    private SortKeyComparator toggleButton;
    private static ResourceLocation backgroundTexture = new ResourceLocation(FallbackStrings.stringTable[319]);
    private ChildListWidget renderer9;
    private int updateCounter;
    /**
     * True during the signing stage: keys edit the title instead of the page, and the page arrows
     * are hidden.
     */
    private boolean isSending;
    private int ticks;
    /**
     * Zero-based index of the page currently shown and edited.
     */
    private int selectedLine;
    /**
     * Working page list; stays null only in view mode when the item has no page list.
     */
    private NbtList lines;
    private MenuButton firstButton;
    private static Logger LOGGER = LogManager.getLogger();
    /**
     * Its name is drawn as author and stored as author when signing.
     */
    private AbstractPlayer parentScreen;
    private MenuButton secondButton;

    private void sendEdit(boolean sign) {
        if (editMode && dirty) {
            if (lines != null) {
                // drop trailing empty pages
                String lastLine;
                // Removes empty pages from the end but always keeps at least one, e.g. pages "a",
                // "", "" become just "a".
                while (lines.size() > 1 && (lastLine = lines.getString(lines.size() - 1)).length() == 0) {
                    NbtList list = lines;
                    int index = lines.size() - 1;
                    NbtList list1 = list;
                    Tag2 removed = (Tag2) list.tags.remove(index);
                }
                // Stores the pages under the same key the constructor read them from, in the
                // existing compound when the stack already has NBT.
                if (this.aggressive.hasNbt()) {
                    ItemStack2 stack;
                    NbtCompound compound;
                    (compound = (stack = this.aggressive).tag).put(ApiStrings.strings[812],
                            lines);
                } else {
                    this.aggressive.setSubTag(ApiStrings.strings[812],
                            lines);
                }
                String channel = ApiStrings.strings[810];
                // Signing switches to the second channel, records author and trimmed title, and
                // replaces the stack's item with the written-book item before it is serialized.
                if (sign) {
                    channel = ApiStrings.strings[814];
                    this.aggressive.setSubTag(ApiStrings.strings[815],
                            new StringTag(parentScreen.getName()));
                    this.aggressive.setSubTag(ApiStrings.strings[816],
                            new StringTag(typedText.trim()));
                    ItemStack2 stack = this.aggressive;
                    Actor actor = SymbolRegistry.writtenBook;
                    ItemStack2 stackCopy = stack;
                    stack.item = actor;
                }
                // The finally block releases the buffer on both paths, including after the catch
                // logs the error and returns.
                ByteBuf buf = Unpooled.buffer();
                try {
                    PacketBuffer buffer = new PacketBuffer(buf);
                    buffer.writeItemStack(this.aggressive);
                    this.game.getPlayerSession()
                            .send(new OutboundPacket(channel, buf));
                } catch (Exception exception) {
                    LOGGER.error(FallbackStrings.stringTable[314], exception);
                    return;
                } finally {
                    buf.release();
                }
            }
        }
    }

    @Override
    public final void onClose() {
        // Turns off the key repeat that initWidgets turned on.
        Keyboard.enableRepeatEvents(false);
    }

    private String getCurrentLine() {
        // Falls back to the fixed text when there are no pages or the index is out of range, so
        // callers never get null.
        return lines != null && this.selectedLine >= 0 && this.selectedLine < lines
                .size() ? lines.getString(this.selectedLine)
                        : LocalizedStrings.texts[29];
    }

    /**
     * The candidate line is wrapped at width 118 with the cursor suffix added, so accepted text
     * must fit 118 high, cursor included. Lines are also capped at 255 characters. Text that fails
     * either check is dropped whole, not cut down.
     */
    private void appendText(String text) {
        String line = getCurrentLine();
        String combined = line + text;
        // The suffix is the same cursor text renderWidgets draws after the page, so the measured
        // height matches what is displayed.
        int height = this.fontRenderer
                .wrapHeight(combined + LocalizedStrings.texts[29] + ChatFormat.BLACK + LocalizedStrings.texts[831],
                        118);
        if (height <= 118 && combined.length() < 256) {
            setLine(combined);
        }
    }

    @Override
    public final void initWidgets() {
        this.widgets.clear();
        Keyboard.enableRepeatEvents(true);
        // Edit mode puts two pairs on the same two slots, ids 3 and 5 on the left and 0 and 4 on
        // the right; updateButtons shows only one pair at a time.
        if (editMode) {
            List widgetList = this.widgets;
            int xLeft = this.width / 2 - 100;
            getClass();
            widgetList.add(firstButton =
                    new MenuButton(3, xLeft, 196, 98, 20, UpdateInfo.translate(FallbackStrings.stringTable[311], new Object[0])));
            List widgetList1 = this.widgets;
            int xRight = this.width / 2 + 2;
            getClass();
            widgetList1.add(doneButton =
                    new MenuButton(0, xRight, 196, 98, 20, UpdateInfo.translate(LocalizedStrings.texts[821], new Object[0])));
            List widgetList2 = this.widgets;
            int xLeft2 = this.width / 2 - 100;
            getClass();
            widgetList2.add(cancelButton =
                    new MenuButton(5, xLeft2, 196, 98, 20, UpdateInfo.translate(FallbackStrings.stringTable[312], new Object[0])));
            List widgetList3 = this.widgets;
            int xRight2 = this.width / 2 + 2;
            getClass();
            widgetList3.add(secondButton =
                    new MenuButton(4, xRight2, 196, 98, 20, UpdateInfo.translate(FallbackStrings.stringTable[313], new Object[0])));
        } else {
            // View mode has only a single full-width done button, so firstButton, secondButton and
            // cancelButton stay null; updateButtons touches them only in edit mode.
            List widgetList = this.widgets;
            int xLeft = this.width / 2 - 100;
            getClass();
            widgetList.add(doneButton =
                    new MenuButton(0, xLeft, 196, 200, 20, UpdateInfo.translate(LocalizedStrings.texts[821], new Object[0])));
        }
        int width = this.width;
        getClass();
        // Centers the 192-wide book, e.g. a width of 320 gives left 64, next arrow at 184 and
        // previous arrow at 102.
        int left = (width - 192) / 2;
        this.widgets.add(nextPageButton = new ToggleWidget(1, left + 120, 156, true));
        this.widgets.add(prevPageButton = new ToggleWidget(2, left + 38, 156, false));
        updateButtons();
    }

    public EditBookScreen(AbstractPlayer parentScreen, ItemStack2 aggressive, boolean editMode) {
        this.parentScreen = parentScreen;
        this.aggressive = aggressive;
        this.editMode = editMode;
        if (aggressive.hasNbt()) {
            ItemStack2 stackCopy = aggressive;
            // Reads the page list filtered by element type 8 and works on the result of copy(), so
            // the item is changed only when sendEdit writes back.
            this.lines = aggressive.tag.getList(ApiStrings.strings[812], 8);
            if (this.lines != null) {
                this.lines = (NbtList) this.lines.copy();
                this.pageCount = this.lines.size();
                if (this.pageCount <= 0) {
                    this.pageCount = 1;
                }
            }
        }
        // An editable book with no pages starts with one page holding the fixed text.
        if (this.lines == null && editMode) {
            this.lines = new NbtList();
            this.lines.add(new StringTag(LocalizedStrings.texts[29]));
            this.pageCount = 1;
        }
    }

    @Override
    public final void handleCharTyped(char typed, int keyCode) {
        super.handleCharTyped(typed, keyCode);
        if (editMode) {
            // Signing stage: backspace (14) removes the last title character, and Enter (28 or
            // numpad 156) signs and closes only if the title is non-empty.
            if (isSending) {
                int code = keyCode;
                char ch = typed;
                EditBookScreen self = this;
                switch (code) {
                    case 14: {
                        if (!self.typedText.isEmpty()) {
                            self.typedText = self.typedText.substring(0, self.typedText.length() - 1);
                            self.updateButtons();
                        }
                        break;
                    }
                    case 28:
                    case 156: {
                        if (!self.typedText.isEmpty()) {
                            self.sendEdit(true);
                            self.game.setActiveScreen((GuiScreenHandler) null);
                        }
                        break;
                    }
                    default: {
                        // Valid characters are appended while the title is under 16 characters;
                        // setting dirty lets signing send even if no page text changed.
                        if (self.typedText.length() < 16 && FileNameSanitizer.isValidChar(ch)) {
                            self.typedText += ch;
                            self.updateButtons();
                            self.dirty = true;
                        }
                        return;
                    }
                }
            } else {
                int code = keyCode;
                char ch = typed;
                EditBookScreen self = this;
                switch (ch) {
                    // Ctrl+V arrives as character 22; the clipboard text goes through appendText
                    // and is dropped whole if it does not fit.
                    case '\u0016': {
                        self.appendText(GuiScreenHandler.getClipboardText());
                        return;
                    }
                }
                switch (code) {
                    case 14: {
                        String current;
                        if ((current = self.getCurrentLine()).length() > 0) {
                            // Backspace on an empty page does nothing.
                            self.setLine(current.substring(0, current.length() - 1));
                        }
                        return;
                    }
                    case 28:
                    case 156: {
                        // Enter appends a fixed string through appendText, so it is subject to the
                        // same height and length check.
                        self.appendText(LocalizedStrings.texts[573]);
                        return;
                    }
                    default: {
                        if (FileNameSanitizer.isValidChar(ch)) {
                            self.appendText(Character.toString(ch));
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onWidgetAdded(MenuButton button) {
        // Handles clicks: id 0 closes and sends unsigned, 3 enters signing, 1 and 2 page forward
        // and back, 5 signs and closes, 4 leaves signing.
        if (button.enabled) {
            if (button.buttonId == 0) {
                // The screen is closed before sendEdit runs, so sending happens even if sending
                // then fails and logs.
                this.game.setActiveScreen((GuiScreenHandler) null);
                sendEdit(false);
            } else if (button.buttonId == 3 && editMode) {
                this.isSending = true;
            } else if (button.buttonId == 1) {
                if (this.selectedLine < this.pageCount - 1) {
                    ++this.selectedLine;
                } else if (editMode) {
                    EditBookScreen editor = this;
                    if (editor.lines != null && editor.lines.size() < 50) {
                        editor.lines.add(new StringTag(LocalizedStrings.texts[29]));
                        editor.pageCount++;
                        editor.dirty = true;
                    }
                    if (this.selectedLine < this.pageCount - 1) {
                        ++this.selectedLine;
                    }
                }
            } else if (button.buttonId == 2) {
                if (this.selectedLine > 0) {
                    --this.selectedLine;
                }
            } else if (button.buttonId == 5 && this.isSending) {
                sendEdit(true);
                this.game.setActiveScreen((GuiScreenHandler) null);
            } else if (button.buttonId == 4 && this.isSending) {
                this.isSending = false;
            }
            updateButtons();
        }
    }

    public static ResourceLocation getBackgroundTexture() {
        return backgroundTexture;
    }

    private void updateButtons() {
        // In edit mode the next arrow stays visible on the last page because clicking it can add a
        // page.
        this.nextPageButton.visible =
                !this.isSending && (this.selectedLine < this.pageCount - 1 || this.editMode);
        this.prevPageButton.visible = !this.isSending && this.selectedLine > 0;
        this.doneButton.visible = !this.editMode || !this.isSending;
        if (this.editMode) {
            this.firstButton.visible = !this.isSending;
            this.secondButton.visible = this.isSending;
            this.cancelButton.visible = this.isSending;
            // Signing is enabled only for a title with non-whitespace characters, whereas Enter in
            // handleCharTyped only requires a non-empty title.
            this.cancelButton.enabled = this.typedText.trim().length() > 0;
        }
    }

    private void setLine(String line) {
        if (lines != null && this.selectedLine >= 0 && this.selectedLine < lines
                .size()) {
            lines.set(this.selectedLine, new StringTag(line));
            this.dirty = true;
        }
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GameClient game;
        (game = this.game).handler.bindTexture(backgroundTexture);
        int width = this.width;
        getClass();
        int left;
        float originX = left = (width - 192) / 2;
        getClass();
        getClass();
        drawTexturedRect(originX, 2.0f, 0.0f, 0.0f, 192, 192);
        if (isSending) {
            String text = this.typedText;
            if (editMode) {
                // The cursor blinks every 6 ticks: ticks 0 to 5 draw it black and 6 to 11 draw it
                // gray.
                if (this.ticks / 6 % 2 == 0) {
                    text = text + LocalizedStrings.texts[29] + ChatFormat.BLACK + LocalizedStrings.texts[831];
                } else {
                    text = text + LocalizedStrings.texts[29] + ChatFormat.GRAY + LocalizedStrings.texts[831];
                }
            }
            String title = UpdateInfo.translate(FallbackStrings.stringTable[315], new Object[0]);
            int titleWidth = this.fontRenderer.getStringWidth(title);
            // Text is centered in the 116-wide area starting at left + 36, e.g. width 40 gives x =
            // left + 36 + 38.
            this.fontRenderer.drawString(title, left + 36 + (116 - titleWidth) / 2, 34, 0);
            int textWidth = this.fontRenderer.getStringWidth(text);
            this.fontRenderer.drawString(text, left + 36 + (116 - textWidth) / 2, 50, 0);
            String author = UpdateInfo.translate(FallbackStrings.stringTable[316], this.parentScreen.getName());
            int authorWidth = this.fontRenderer.getStringWidth(author);
            this.fontRenderer.drawString(ChatFormat.DARK_GRAY + author, left + 36 + (116 - authorWidth) / 2, 60, 0);
            String hint = UpdateInfo.translate(FallbackStrings.stringTable[317], new Object[0]);
            this.fontRenderer.drawSplitString(hint, left + 36, 82, 116, 0);
        } else {
            // The indicator shows a one-based page number, e.g. index 0 of 3 pages passes 1 and 3.
            String page = UpdateInfo.translate(FallbackStrings.stringTable[318], this.selectedLine + 1, pageCount);
            String line = LocalizedStrings.texts[29];
            if (lines != null && selectedLine >= 0
                    && selectedLine < lines.size()) {
                line = lines.getString(this.selectedLine);
            }
            if (editMode) {
                // The unicode font gets the cursor text without a colour code, so it does not
                // blink.
                if (this.fontRenderer.isUnicode()) {
                    line += LocalizedStrings.texts[831];
                } else if (this.ticks / 6 % 2 == 0) {
                    line = line + LocalizedStrings.texts[29] + ChatFormat.BLACK + LocalizedStrings.texts[831];
                } else {
                    line = line + LocalizedStrings.texts[29] + ChatFormat.GRAY + LocalizedStrings.texts[831];
                }
            }
            int pageWidth = this.fontRenderer.getStringWidth(page);
            FontRenderer renderer = this.fontRenderer;
            getClass();
            // Right-aligns the page indicator so it ends at left + 148.
            renderer.drawString(page, left - pageWidth + 192 - 44, 18, 0);
            this.fontRenderer.drawSplitString(line, left + 36, 34, 116, 0);
        }
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void onTick() {
        super.onTick();
        // Drives the cursor blink in renderWidgets.
        ++this.ticks;
    }
}
