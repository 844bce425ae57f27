package unnamed;

import org.lwjgl.opengl.GL11;

public final class TextField3 extends AbstractWidget
{
    public String text;
    private int maxLength;
    private FontRenderer4 fontRenderer;
    private MruFileManager listener;
    private StateUpdater mouseHandler;
    private int blinkCounter;
    private int cursorPos;
    private int selectionEnd;
    private int selectionColor;
    public boolean focused;
    private boolean editable;
    private int lineOffset;
    private String placeholder;
    private int scrollOffset;
    private ResourceLoader2 undoHistory;
    private CameraController2 keyBindings;
    public boolean bordered;
    private boolean visible;
    public int textColor;
    private int disabledTextColor;
    private LayerVisitor linkedField;
    private boolean clickable;
    
    public TextField3(final FontRenderer4 fontrenderer, final String s, final int i, final int j) {
        this.text = StringTable2.strings[29];
        this.maxLength = 32;
        this.bordered = true;
        this.clickable = true;
        this.editable = true;
        this.textColor = 14737632;
        this.disabledTextColor = 7368816;
        this.visible = true;
        this.fontRenderer = fontrenderer;
        this.placeholder = s;
        this.selectionColor = i;
    }
    
    private float getInnerWidth() {
        return this.bordered ? (this.width - 8.0f) : this.width;
    }
    
    public final void setText(final String s) {
        if (s.length() > this.maxLength) {
            this.text = s.substring(0, this.maxLength);
        }
        else {
            this.text = s;
        }
        this.selectAll();
    }
    
    private void setCursorPosition(int curPos) {
        this.cursorPos = curPos;
        final int l = this.text.length();
        if (this.cursorPos < 0) {
            this.cursorPos = 0;
        }
        if (this.cursorPos > l) {
            this.cursorPos = l;
        }
        this.setSelectionEnd(this.cursorPos);
    }
    
    private void selectAll() {
        this.setCursorPosition(this.text.length());
    }
    
    private void setSelectionEnd(int curPos) {
        final int l = this.text.length();
        if (curPos > l) {
            curPos = l;
        }
        if (curPos < 0) {
            curPos = 0;
        }
        this.selectionEnd = curPos;
        if (this.fontRenderer != null) {
            if (this.scrollOffset > l) {
                this.scrollOffset = l;
            }
            final float f = this.getInnerWidth();
            final String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), f, false);
            final int i1 = s.length() + this.scrollOffset;
            if (curPos == this.scrollOffset) {
                this.scrollOffset -= this.fontRenderer.trimStringToWidth(this.text, f, true).length();
            }
            if (curPos > i1) {
                this.scrollOffset += curPos - i1;
            }
            else if (curPos <= this.scrollOffset) {
                this.scrollOffset -= this.scrollOffset - curPos;
            }
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0;
            }
            if (this.scrollOffset > l) {
                this.scrollOffset = l;
            }
        }
    }
    
    public final void setFocused(final boolean flag) {
        if (flag && !this.focused) {
            this.blinkCounter = 0;
        }
        this.focused = flag;
    }
    
    @Override
    public final void render(final float mouseX, final float mouseY, final boolean isHovered) {
        if (this.visible) {
            if (this.bordered) {
                Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.selectionColor);
            }
            final int i = this.editable ? this.textColor : this.disabledTextColor;
            final int j = this.cursorPos - this.scrollOffset;
            int k = this.selectionEnd - this.scrollOffset;
            final String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth(), false);
            final boolean flag = j >= 0 && j <= s.length();
            final boolean flag2 = this.focused && this.blinkCounter / 6 % 2 == 0 && flag;
            float f = this.bordered ? (this.x + 4) : this.x;
            final float f2 = this.bordered ? (this.y + (this.height - 8.0f) / 2.0f) : this.y;
            float f3 = f;
            if (k > s.length()) {
                k = s.length();
            }
            if (s.length() > 0) {
                final String s2 = flag ? s.substring(0, j) : s;
                f3 = this.fontRenderer.drawString(s2, f, f2, i);
            }
            else if (!this.focused) {
                this.fontRenderer.drawString(this.placeholder, f, f2, i);
            }
            final boolean flag3 = this.cursorPos < this.text.length() || this.text.length() >= this.maxLength;
            float f4 = f3;
            if (!flag) {
                f4 = ((j > 0) ? (f + this.width) : f);
            }
            else if (flag3) {
                f4 = f3 - 1.0f;
                --f3;
            }
            if (s.length() > 0 && flag && j < s.length()) {
                this.fontRenderer.drawString(s.substring(j), f3, f2, i);
            }
            if (flag2) {
                if (flag3) {
                    Gui.drawRect(f4, f2 - 1.0f, f4 + 1.0f, f2 + 1.0f + this.fontRenderer.getFontHeight(), -3092272);
                }
                else {
                    this.fontRenderer.drawString(StringTable2.strings[831], f4, f2, i);
                }
            }
            if (k != j) {
                final float f5 = f + this.fontRenderer.getStringWidth(s.substring(0, k));
                float f6 = f2 - 1.0f + 2.0f;
                float f7 = f2 + 1.0f + this.fontRenderer.getFontHeight() + 2.0f;
                float f8 = f5 - 1.0f;
                float f9 = f4;
                if (f9 < f8) {
                    final float f10 = f9;
                    f9 = f8;
                    f8 = f10;
                }
                if (f6 < f7) {
                    final float f10 = f6;
                    f6 = f7;
                    f7 = f10;
                }
                if (f8 > this.x + this.width) {
                    f8 = this.x + this.width;
                }
                if (f9 > this.x + this.width) {
                    f9 = this.x + this.width;
                }
                // Draw the selection highlight as an inverted (logic op) quad
                final Tessellator tessellator = Tessellator.instance;
                GL11.glColor4f(0.0f, 0.0f, 255.0f, 255.0f);
                GL11.glDisable(3553);
                GL11.glEnable(3058);
                GL11.glLogicOp(5387);
                tessellator.startDrawing(7);
                tessellator.addVertex(f9, f7, 0.0);
                tessellator.addVertex(f8, f7, 0.0);
                tessellator.addVertex(f8, f6, 0.0);
                tessellator.addVertex(f9, f6, 0.0);
                tessellator.draw();
                GL11.glDisable(3058);
                GL11.glEnable(3553);
            }
        }
    }
    
    private void insertText(final String s) {
        String s2 = StringTable2.strings[29];
        final String s3 = FileNameSanitizer.sanitize(s);
        final int i = Math.min(this.cursorPos, this.selectionEnd);
        final int j = Math.max(this.cursorPos, this.selectionEnd);
        final int k = this.maxLength - this.text.length() - (i - j);
        if (this.text.length() > 0) {
            s2 = s2 + this.text.substring(0, i);
        }
        int l;
        if (k < s3.length()) {
            s2 += s3.substring(0, k);
            l = k;
        }
        else {
            s2 += s3;
            l = s3.length();
        }
        if (this.text.length() > 0 && j < this.text.length()) {
            s2 += this.text.substring(j);
        }
        this.text = s2;
        this.moveCursorBy(i - this.selectionEnd + l);
    }
    
    private void deleteWords(final int i) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.insertText(StringTable2.strings[29]);
            }
            else {
                this.deleteText(this.getWordOffset(i) - this.cursorPos);
            }
        }
    }
    
    private void deleteText(final int i) {
        if (this.text.length() != 0) {
            if (this.selectionEnd != this.cursorPos) {
                this.insertText(StringTable2.strings[29]);
            }
            else {
                final boolean flag = i < 0;
                final int j = flag ? (this.cursorPos + i) : this.cursorPos;
                final int k = flag ? this.cursorPos : (this.cursorPos + i);
                String s = StringTable2.strings[29];
                if (j >= 0) {
                    s = this.text.substring(0, j);
                }
                if (k < this.text.length()) {
                    s += this.text.substring(k);
                }
                this.text = s;
                if (flag) {
                    this.moveCursorBy(i);
                }
            }
        }
    }
    
    private int getWordOffset(final int steps) {
        return this.findWordEnd(steps);
    }
    
    private int findWordEnd(final int steps) {
        return this.findWordBoundary(steps, this.cursorPos, true);
    }
    
    private int findWordBoundary(final int steps, final int startPos, final boolean skipSpaces) {
        int i = startPos;
        final boolean flag = steps < 0;
        final int j = Math.abs(steps);
        for (int k = 0; k < j; ++k) {
            if (!flag) {
                final int l = this.text.length();
                i = this.text.indexOf(32, i);
                if (i == -1) {
                    i = l;
                }
                else {
                    while (i < l && this.text.charAt(i) == ' ') {
                        ++i;
                    }
                }
            }
            else {
                while (i > 0 && this.text.charAt(i - 1) == ' ') {
                    --i;
                }
                while (i > 0 && this.text.charAt(i - 1) != ' ') {
                    --i;
                }
            }
        }
        return i;
    }
    
    private void moveCursorBy(final int steps) {
        this.setCursorPosition(this.selectionEnd + steps);
    }
    
    private String getSelectedText() {
        final int i = Math.min(this.cursorPos, this.selectionEnd);
        final int j = Math.max(this.cursorPos, this.selectionEnd);
        return this.text.substring(i, j);
    }
    
    @Override
    public final void keyTyped(final char typedChar, final int keyCode) {
        if (this.focused) {
            switch (typedChar) {
                // Ctrl+A
                case '\u0001': {
                    this.selectAll();
                    this.setSelectionEnd(0);
                    break;
                }
                // Ctrl+C
                case '\u0003': {
                    GuiScreenHandler.setClipboardText(this.getSelectedText());
                    break;
                }
                // Ctrl+V
                case '\u0016': {
                    if (this.editable) {
                        this.insertText(GuiScreenHandler.getClipboardText());
                        break;
                    }
                    break;
                }
                // Ctrl+X
                case '\u0018': {
                    GuiScreenHandler.setClipboardText(this.getSelectedText());
                    if (this.editable) {
                        this.insertText(StringTable2.strings[29]);
                        break;
                    }
                    break;
                }
                default: {
                    switch (keyCode) {
                        // Backspace
                        case 14: {
                            if (GuiScreenHandler.isCtrlKeyDown()) {
                                if (this.editable) {
                                    this.deleteWords(-1);
                                }
                            }
                            else if (this.editable) {
                                this.deleteText(-1);
                            }
                            break;
                        }
                        // Home
                        case 199: {
                            if (GuiScreenHandler.isShiftDown()) {
                                this.setSelectionEnd(0);
                            }
                            else {
                                this.setCursorPosition(0);
                            }
                            break;
                        }
                        // Left arrow
                        case 203: {
                            if (GuiScreenHandler.isShiftDown()) {
                                if (GuiScreenHandler.isCtrlKeyDown()) {
                                    this.setSelectionEnd(this.findWordBoundary(-1, this.selectionEnd, true));
                                }
                                else {
                                    this.setSelectionEnd(this.selectionEnd - 1);
                                }
                            }
                            else if (GuiScreenHandler.isCtrlKeyDown()) {
                                this.setCursorPosition(this.getWordOffset(-1));
                            }
                            else {
                                this.moveCursorBy(-1);
                            }
                            break;
                        }
                        // Right arrow
                        case 205: {
                            if (GuiScreenHandler.isShiftDown()) {
                                if (GuiScreenHandler.isCtrlKeyDown()) {
                                    this.setSelectionEnd(this.findWordBoundary(1, this.selectionEnd, true));
                                }
                                else {
                                    this.setSelectionEnd(this.selectionEnd + 1);
                                }
                            }
                            else if (GuiScreenHandler.isCtrlKeyDown()) {
                                this.setCursorPosition(this.getWordOffset(1));
                            }
                            else {
                                this.moveCursorBy(1);
                            }
                            break;
                        }
                        // End
                        case 207: {
                            if (GuiScreenHandler.isShiftDown()) {
                                this.setSelectionEnd(this.text.length());
                            }
                            else {
                                this.selectAll();
                            }
                            break;
                        }
                        // Delete
                        case 211: {
                            if (GuiScreenHandler.isCtrlKeyDown()) {
                                if (this.editable) {
                                    this.deleteWords(1);
                                }
                            }
                            else if (this.editable) {
                                this.deleteText(1);
                            }
                            break;
                        }
                        default: {
                            if (FileNameSanitizer.isValidChar(typedChar) && this.editable) {
                                this.insertText(Character.toString(typedChar));
                                break;
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public final void tick() {
        ++this.blinkCounter;
    }
    
    @Override
    public final boolean mouseClicked(final float mouseX, final float mouseY, final int keyCode, final boolean isPressed) {
        if (!isPressed) {
            this.setFocused(false);
            return true;
        }
        else {
            if (keyCode == 1 && this.isMouseOver(mouseX, mouseY)) {
                this.setText(StringTable2.strings[29]);
            }
            final boolean flag = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
            if (this.clickable) {
                this.setFocused(flag);
            }
            if (this.focused && keyCode == 0) {
                float f = mouseX - this.x;
                if (this.bordered) {
                    f -= 4.0f;
                }
                final String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getInnerWidth(), false);
                this.setCursorPosition(this.fontRenderer.trimStringToWidth(s, f, false).length() + this.scrollOffset);
            }
        }
        return false;
    }
    
    public final void reset() {
        this.update();
    }

    public final void setMaxLength(final int maxStringLength) {
        this.limitLength(maxStringLength);
    }

    // The key-binding row draws its field under this name.
    public final void renderAt(final int mouseX, final int mouseY, final boolean isHovered) {
        this.render((float) mouseX, (float) mouseY, isHovered);
    }

    public final void limitLength(final int maxStringLength) {
        this.maxLength = 256;
        if (this.text.length() > 256) {
            this.text = this.text.substring(0, 256);
        }
    }
}
