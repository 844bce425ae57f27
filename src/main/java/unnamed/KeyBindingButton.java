package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeyBindingButton extends ButtonBase
{
    private MenuButton4 textField;
    private CreatureModel2 parentGui;
    private boolean isKeyBinding;
    private LogContext minecraft;
    private TextField3 keyButton;
    private FenceRenderer keyBinding;
    private boolean waitingForKey = false;
    private long waitEventTime = -1L;
    // The row's width, under the name this row reads it by; setBounds keeps the two equal.
    private int FONT_HEIGHT;

    @Override
    public void setBounds(int x, int y, int width, int height)
    {
        this.mouseDragged(x, y, width, height);
        this.FONT_HEIGHT = width;
    }

    private void cancelKeyBinding()
    {
        Launcher.getInstance().modules.soundPlayer.play(StringTable2.strings[29]);
        this.textField.text = StringTable.strings[85];
        parent.hidden = false;
        parent.setIndex(0);
        waitingForKey = false;
    }
    
    public KeyBindingButton(StyleNode module, final float f)
    {
        super(f);
        
        isKeyBinding = false;
        parent = module;
        keyButton = new TextField3(Launcher.getInstance().fontRenderer, parent.content.toString(), 0, 0);
        keyButton.limitLength(256);
        // The label follows the same hidden flag as the binding code: mouse label plus index+1, or
        // the keyboard key name.
        textField = new MenuButton4(Launcher.getInstance().fontRenderer, null, module.hidden ? StringTable.strings[83] + (module.index + 1) : Keyboard.getKeyName(module.index), x + FONT_HEIGHT - 100, y, 50, 18, -9442858, scale);
        height = 18;
        // Only entries whose text has this prefix show and accept the key button.
        if (module.text.startsWith(StringTable2.strings[816]))
            isKeyBinding = true;
    }

    @Override
    public final void render(final int mouseX, final int mouseY, final float partialTicks)
    {
        if (waitingForKey && isKeyBinding && Keyboard.getEventKeyState())
        {
            GameClient.getInstance().soundHandler.play(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            Launcher.getInstance().modules.soundPlayer.play(parent.text);
            for (StyleNode other : Launcher.getInstance().modules.soundPlayer.listeners)
            {
                // A key that matches another listener's index, or that handleKey accepts, resets
                // this binding to 0 and ends capture.
                if (Keyboard.getEventKey() == other.index || Launcher.getInstance().eventBus.handleKey(parent, Keyboard.getEventKey()))
                {
                    cancelKeyBinding();
                    break;
                }
            }
            // Backspace clears the binding
            if (Keyboard.getEventKey() == 14)
                cancelKeyBinding();
            // Runs only when capture was not cancelled above, so the cancel checks must stay
            // before this store.
            if (!this.textField.text.equals(StringTable.strings[85]))
            {
                if (this.textField.enabled)
                    this.textField.enabled = false;
                // hidden=false marks a keyboard binding; the label becomes the LWJGL key name.
                parent.hidden = false;
                parent.setIndex(Keyboard.getEventKey());
                this.textField.text = Keyboard.getKeyName(parent.index);
                waitingForKey = false;
                Launcher.getInstance().modules.soundPlayer.play(StringTable2.strings[29]);
            }
        }
        // Button 0 never binds, and the press that started capture is told by its time, so it
        // cannot bind itself; non-press events are filtered at the next check.
        if (waitingForKey && isKeyBinding && Mouse.getEventButton() != 0 && Mouse.getEventNanoseconds() != waitEventTime)
        {
            if (Mouse.getEventButtonState())
            {
                GameClient.getInstance().soundHandler.play(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
                Launcher.getInstance().modules.soundPlayer.play(parent.text);
                for (StyleNode other : Launcher.getInstance().modules.soundPlayer.listeners)
                {
                    if (Mouse.getEventButton() == other.index || Launcher.getInstance().eventBus.handleKey(parent, Mouse.getEventButton()))
                    {
                        this.textField.text = StringTable.strings[85];
                        Launcher.getInstance().modules.soundPlayer.play(StringTable2.strings[29]);
                        parent.hidden = false;
                        parent.setIndex(0);
                        waitingForKey = false;
                        break;
                    }
                }
                if (Keyboard.getEventKey() == 14)
                {
                    this.textField.text = StringTable.strings[85];
                    Launcher.getInstance().modules.soundPlayer.play(StringTable2.strings[29]);
                    parent.hidden = false;
                    parent.setIndex(0);
                    waitingForKey = false;
                }
                if (!this.textField.text.equals(StringTable.strings[85]))
                {
                    if (this.textField.enabled)
                        this.textField.enabled = false;
                    parent.setIndex(Mouse.getEventButton());
                    // hidden=true marks a mouse binding, shown one-based: button 1 is labelled
                    // with suffix 2, matching the constructor's label.
                    parent.hidden = true;
                    this.textField.text = StringTable.strings[83] + (parent.index + 1);
                    waitingForKey = false;
                    Launcher.getInstance().modules.soundPlayer.play(StringTable2.strings[29]);
                }
            }
        }
        if (isKeyBinding)
        {
            textField.offsetX = this.offsetX;
            this.textField.setBounds(x + FONT_HEIGHT - 110, this.y, 96, 18);
            this.textField.render(mouseX, mouseY, partialTicks);
        }
        Launcher.getInstance().fontRenderer.drawString(parent.text.toUpperCase(), x + 10, this.y + 4, ClientSettings.interfaceCompact.isEnabled() ? Colors.green : Colors.posY);
        // The underline shrinks to x+65 .. FONT_HEIGHT-120 to leave room for the key button.
        Gui.drawRect(x + (isKeyBinding ? 65 : 148), this.y + 16, x + FONT_HEIGHT - (isKeyBinding ? 120 : 16), this.y + 17, ClientSettings.interfaceCompact.isEnabled() ? Colors.green : Colors.posY);
        this.keyButton.textColor = ClientSettings.interfaceCompact.isEnabled() ? Colors.green : Colors.posY;
        this.keyButton.bordered = false;
        this.keyButton.renderAt(mouseX, mouseY, true);
        this.keyButton.update();
    }

    @Override
    public final void mouseClicked(final int mouseX, final int mouseY, final int mouseButton)
    {
        final boolean clickedMainButton = this.textField.contains2(mouseX, mouseY);
        if (clickedMainButton && isKeyBinding)
        {
            // Capture starts only when the shared player's name equals strings[29], the sound
            // every capture end plays.
            if (!Launcher.getInstance().modules.soundPlayer.getName().equals(StringTable2.strings[29]))
                return;
            Launcher.getInstance().modules.soundPlayer.play(parent.text);
            GameClient.getInstance().soundHandler.play(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
            waitingForKey = true;
            waitEventTime = Mouse.getEventNanoseconds();
            this.textField.text = StringTable.strings[86];
        }
        // The hit box is in scaled coordinates; for key-binding entries it ends at
        // FONT_HEIGHT-120, left of the key button drawn from FONT_HEIGHT-110, so one click never
        // hits both.
        final boolean clickedTextField = mouseX > x * scale && mouseX < (x + FONT_HEIGHT - (isKeyBinding ? 120 : 40)) * scale && mouseY > (y + offsetX) * scale && mouseY < (y + 18 + offsetX) * scale;
        if (clickedTextField)
        {
            GameClient.getInstance().displayScreen(new ValueEditScreen(parent, EditorScreen.instance, scale));
            GameClient.getInstance().soundHandler.play(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
        }
    }

    // The row's bounds, set through setBounds; the text field follows the row's bottom.
    public final void mouseDragged(final int n, final int n2, final int n3, final int n4)
    {
        super.setBounds(n, n2, n3, n4);
        this.keyButton.setBounds(x + (isKeyBinding ? 65 : 150), n2 + n4 - 14.0f, 166.0f, 13.0f);
    }
}
