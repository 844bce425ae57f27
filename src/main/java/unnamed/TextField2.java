package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The game's one-line text box, drawn with the game font: a cursor that blinks while focused, a
 * selection, clipboard keys, and text that scrolls when longer than the box.
 */
public class TextField2 extends Gui {
    private final FontRenderer fontRenderer;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String text;
    private int maxStringLength;
    private int cursorCounter;
    // Draws the dark box with its grey border; without it the text stands alone.
    public boolean drawBackground;
    // Whether a click outside the box takes the focus away.
    public boolean canLoseFocus;
    public boolean isFocused;
    public boolean enabled;
    public boolean visible;
    private int lineScrollOffset;
    private int cursorPosition;
    private int selectionEnd;
    public int enabledColor;
    public int disabledColor;

    public TextField2(FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.text = StringTable2.strings[29];
        this.maxStringLength = 32;
        this.drawBackground = true;
        this.canLoseFocus = true;
        this.enabled = true;
        this.visible = true;
        this.enabledColor = 14737632;
        this.disabledColor = 7368816;
        this.fontRenderer = fontRenderer;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    public final void updateCursorCounter() {
        ++this.cursorCounter;
    }

    public final void setText(String text) {
        if (text.length() > this.maxStringLength) {
            this.text = text.substring(0, this.maxStringLength);
        } else {
            this.text = text;
        }
        this.setCursorPosition(this.text.length());
    }

    private String getSelectedText() {
        int start = Math.min(this.cursorPosition, this.selectionEnd);
        int end = Math.max(this.cursorPosition, this.selectionEnd);
        return this.text.substring(start, end);
    }

    // Replaces the selection (or inserts at the cursor) with the allowed characters of the text,
    // as far as the length limit lets.
    private void writeText(String typed) {
        String result = StringTable2.strings[29];
        String allowed = FileNameSanitizer.sanitize(typed);
        int start = Math.min(this.cursorPosition, this.selectionEnd);
        int end = Math.max(this.cursorPosition, this.selectionEnd);
        int room = this.maxStringLength - this.text.length() - (start - end);
        if (this.text.length() > 0) {
            result = result + this.text.substring(0, start);
        }
        int written;
        if (room < allowed.length()) {
            result = result + allowed.substring(0, room);
            written = room;
        } else {
            result = result + allowed;
            written = allowed.length();
        }
        if (this.text.length() > 0 && end < this.text.length()) {
            result = result + this.text.substring(end);
        }
        this.text = result;
        this.setCursorPosition(start + written);
    }

    private void deleteWords(int words) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText(StringTable2.strings[29]);
            } else {
                this.deleteFromCursor(this.getNthWordFromCursor(words) - this.cursorPosition);
            }
        }
    }

    private void deleteFromCursor(int count) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPosition) {
                this.writeText(StringTable2.strings[29]);
            } else {
                boolean backwards = count < 0;
                int start = backwards ? this.cursorPosition + count : this.cursorPosition;
                int end = backwards ? this.cursorPosition : this.cursorPosition + count;
                String result = StringTable2.strings[29];
                if (start >= 0) {
                    result = this.text.substring(0, start);
                }
                if (end < this.text.length()) {
                    result = result + this.text.substring(end);
                }
                this.text = result;
                if (backwards) {
                    this.setCursorPosition(this.cursorPosition + count);
                }
            }
        }
    }

    // The position after skipping the number of words from the cursor (backwards when negative).
    private int getNthWordFromCursor(int words) {
        int pos = this.cursorPosition;
        boolean backwards = words < 0;
        for (int i = 0; i < Math.abs(words); ++i) {
            if (!backwards) {
                int length = this.text.length();
                pos = this.text.indexOf(32, pos);
                if (pos == -1) {
                    pos = length;
                } else {
                    while (pos < length && this.text.charAt(pos) == ' ') {
                        ++pos;
                    }
                }
            } else {
                while (pos > 0 && this.text.charAt(pos - 1) == ' ') {
                    --pos;
                }
                while (pos > 0 && this.text.charAt(pos - 1) != ' ') {
                    --pos;
                }
            }
        }
        return pos;
    }

    private void setCursorPosition(int pos) {
        this.cursorPosition = Math.max(0, Math.min(pos, this.text.length()));
        this.setSelectionPos(this.cursorPosition);
    }

    /**
     * Handles a typed key while focused: clipboard shortcuts, deletion, cursor movement and plain
     * characters. Returns whether the box used the key.
     */
    public final boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.isFocused) {
            return false;
        }
        switch (typedChar) {
            case '\u0001':
                this.setCursorPosition(this.text.length());
                this.setSelectionPos(0);
                return true;
            case '\u0003':
                GuiScreenHandler.setClipboardText(this.getSelectedText());
                return true;
            case '\u0016':
                if (this.enabled) {
                    this.writeText(GuiScreenHandler.getClipboardText());
                }
                return true;
            case '\u0018':
                GuiScreenHandler.setClipboardText(this.getSelectedText());
                if (this.enabled) {
                    this.writeText(StringTable2.strings[29]);
                }
                return true;
            default:
                switch (keyCode) {
                    case 14:
                        if (this.enabled) {
                            if (GuiScreenHandler.isCtrlKeyDown()) {
                                this.deleteWords(-1);
                            } else {
                                this.deleteFromCursor(-1);
                            }
                        }
                        return true;
                    case 199:
                        if (GuiScreenHandler.isShiftDown()) {
                            this.setSelectionPos(0);
                        } else {
                            this.setCursorPosition(0);
                        }
                        return true;
                    case 203:
                        if (GuiScreenHandler.isShiftDown()) {
                            this.setSelectionPos(GuiScreenHandler.isCtrlKeyDown() ? this.getNthWordFromPos(-1, this.selectionEnd) : this.selectionEnd - 1);
                        } else if (GuiScreenHandler.isCtrlKeyDown()) {
                            this.setCursorPosition(this.getNthWordFromCursor(-1));
                        } else {
                            this.setCursorPosition(this.selectionEnd - 1);
                        }
                        return true;
                    case 205:
                        if (GuiScreenHandler.isShiftDown()) {
                            this.setSelectionPos(GuiScreenHandler.isCtrlKeyDown() ? this.getNthWordFromPos(1, this.selectionEnd) : this.selectionEnd + 1);
                        } else if (GuiScreenHandler.isCtrlKeyDown()) {
                            this.setCursorPosition(this.getNthWordFromCursor(1));
                        } else {
                            this.setCursorPosition(this.selectionEnd + 1);
                        }
                        return true;
                    case 207:
                        if (GuiScreenHandler.isShiftDown()) {
                            this.setSelectionPos(this.text.length());
                        } else {
                            this.setCursorPosition(this.text.length());
                        }
                        return true;
                    case 211:
                        if (this.enabled) {
                            if (GuiScreenHandler.isCtrlKeyDown()) {
                                this.deleteWords(1);
                            } else {
                                this.deleteFromCursor(1);
                            }
                        }
                        return true;
                    default:
                        if (FileNameSanitizer.isValidChar(typedChar)) {
                            if (this.enabled) {
                                this.writeText(Character.toString(typedChar));
                            }
                            return true;
                        }
                        return false;
                }
        }
    }

    private int getNthWordFromPos(int words, int pos) {
        int saved = this.cursorPosition;
        this.cursorPosition = pos;
        int result = this.getNthWordFromCursor(words);
        this.cursorPosition = saved;
        return result;
    }

    // A click inside focuses the box (unless it cannot lose focus) and, with the left button,
    // moves the cursor to the clicked character.
    public final void mouseClicked(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= this.xPosition && mouseX < this.xPosition + this.width && mouseY >= this.yPosition && mouseY < this.yPosition + this.height;
        if (this.canLoseFocus) {
            this.setFocused(inside);
        }
        if (this.isFocused && inside && button == 0) {
            int offset = mouseX - this.xPosition;
            if (this.drawBackground) {
                offset -= 4;
            }
            String shown = this.fontRenderer.trimToWidth(this.text.substring(this.lineScrollOffset), this.getWidth(), false);
            this.setCursorPosition(this.fontRenderer.trimToWidth(shown, offset, false).length() + this.lineScrollOffset);
        }
    }

    public final void drawTextBox() {
        if (!this.visible) {
            return;
        }
        if (this.drawBackground) {
            drawRect(this.xPosition - 1, this.yPosition - 1, this.xPosition + this.width + 1, this.yPosition + this.height + 1, -6250336);
            drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, -16777216);
        }
        int color = this.enabled ? this.enabledColor : this.disabledColor;
        int cursor = this.cursorPosition - this.lineScrollOffset;
        int selection = this.selectionEnd - this.lineScrollOffset;
        String shown = this.fontRenderer.trimToWidth(this.text.substring(this.lineScrollOffset), this.getWidth(), false);
        boolean cursorShown = cursor >= 0 && cursor <= shown.length();
        boolean blink = this.isFocused && this.cursorCounter / 6 % 2 == 0 && cursorShown;
        int left = this.drawBackground ? this.xPosition + 4 : this.xPosition;
        int top = this.drawBackground ? this.yPosition + (this.height - 8) / 2 : this.yPosition;
        int end = left;
        if (selection > shown.length()) {
            selection = shown.length();
        }
        if (shown.length() > 0) {
            String before = cursorShown ? shown.substring(0, cursor) : shown;
            end = this.fontRenderer.drawShadowString(before, (float)left, (float)top, color);
        }
        boolean insert = this.cursorPosition < this.text.length() || this.text.length() >= this.maxStringLength;
        int cursorX = end;
        if (!cursorShown) {
            cursorX = cursor > 0 ? left + this.width : left;
        } else if (insert) {
            cursorX = end - 1;
            --end;
        }
        if (shown.length() > 0 && cursorShown && cursor < shown.length()) {
            this.fontRenderer.drawShadowString(shown.substring(cursor), (float)end, (float)top, color);
        }
        if (blink) {
            if (insert) {
                drawRect(cursorX, top - 1, cursorX + 1, top + 1 + this.fontRenderer.FONT_HEIGHT, -3092272);
            } else {
                this.fontRenderer.drawShadowString(StringTable2.strings[831], (float)cursorX, (float)top, color);
            }
        }
        if (selection != cursor) {
            int selectionX = left + this.fontRenderer.getStringWidth(shown.substring(0, selection));
            this.drawSelection(cursorX, top - 1, selectionX - 1, top + 1 + this.fontRenderer.FONT_HEIGHT);
        }
    }

    // Inverts the colours under the selection.
    private void drawSelection(int x1, int y1, int x2, int y2) {
        if (x1 < x2) {
            int swap = x1;
            x1 = x2;
            x2 = swap;
        }
        if (y1 < y2) {
            int swap = y1;
            y1 = y2;
            y2 = swap;
        }
        x1 = Math.min(x1, this.xPosition + this.width);
        x2 = Math.min(x2, this.xPosition + this.width);
        Tessellator tessellator = Tessellator.instance;
        GL11.glColor4f(0.0F, 0.0F, 255.0F, 255.0F);
        GL11.glDisable(3553);
        GL11.glEnable(3058);
        GL11.glLogicOp(5387);
        tessellator.startDrawing(7);
        tessellator.addVertex(x2, y1, 0.0);
        tessellator.addVertex(x1, y1, 0.0);
        tessellator.addVertex(x1, y2, 0.0);
        tessellator.addVertex(x2, y2, 0.0);
        tessellator.draw();
        GL11.glDisable(3058);
        GL11.glEnable(3553);
    }

    public final void setMaxStringLength(int length) {
        this.maxStringLength = length;
        if (this.text.length() > length) {
            this.text = this.text.substring(0, length);
        }
    }

    public final void setFocused(boolean focused) {
        if (focused && !this.isFocused) {
            this.cursorCounter = 0;
        }
        this.isFocused = focused;
    }

    // The width the text may take: the box less its 4-pixel margins when drawn.
    private int getWidth() {
        return this.drawBackground ? this.width - 8 : this.width;
    }

    // Moves the selection end, scrolling the shown part of the text so that it stays in view.
    private void setSelectionPos(int pos) {
        int length = this.text.length();
        this.selectionEnd = Math.max(0, Math.min(pos, length));
        if (this.fontRenderer != null) {
            if (this.lineScrollOffset > length) {
                this.lineScrollOffset = length;
            }
            int width = this.getWidth();
            String shown = this.fontRenderer.trimToWidth(this.text.substring(this.lineScrollOffset), width, false);
            int shownEnd = shown.length() + this.lineScrollOffset;
            if (this.selectionEnd == this.lineScrollOffset) {
                this.lineScrollOffset -= this.fontRenderer.trimToWidth(this.text, width, true).length();
            }
            if (this.selectionEnd > shownEnd) {
                this.lineScrollOffset += this.selectionEnd - shownEnd;
            } else if (this.selectionEnd <= this.lineScrollOffset) {
                this.lineScrollOffset -= this.lineScrollOffset - this.selectionEnd;
            }
            this.lineScrollOffset = Math.max(0, Math.min(this.lineScrollOffset, length));
        }
    }
}
