package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

// Displays a title and a word-wrapped message with only a “back” button.
public final class ButtonListScreen2 extends GuiScreenHandler
{
    private DragonEntity entity;
    private String title;
    private String message;
    private GuiScreenHandler parentScreen;
    private int countdown;
    private List wrappedLines = Lists.newArrayList();
    private String backLabel;

    // Constructor: takes the previous screen, a header title, and a description string.
    public ButtonListScreen2(GuiScreenHandler parent, String title, String message)
    {
        this.parentScreen = parent;
        this.title = title;
        this.message = message;
        // The back label is translated once, when the screen is built.
        this.backLabel = UpdateInfo.translate(StringTable2.strings[821], new Object[0]);
    }

    // onTick: decrement the countdown; when it expires re-enable all buttons.
    @Override
    public final void onTick()
    {
        super.onTick();

        --this.countdown;

        // Buttons are re-enabled only on the tick the count reaches exactly zero; later ticks keep
        // counting down.
        if (this.countdown == 0)
        {
            Iterator iterator = this.widgets.iterator();

            while (iterator.hasNext())
            {
                MenuButton button = (MenuButton)iterator.next();
                button.enabled = true;
            }
        }
    }

    // initWidgets: adds exactly one back button and word-wraps the description.
    @Override
    public final void initWidgets()
    {
        // With height 240, the button's top sits at 240 / 6 + 96 = 136.
        this.widgets.add(new OptionButton(0, this.width / 2 - 74, this.height / 6 + 96, this.backLabel));
        // Cleared first so that running initialisation again does not duplicate the lines.
        this.wrappedLines.clear();
        // Leaves 25 pixels on each side; a width of 320 wraps at 270.
        this.wrappedLines.addAll(this.fontRenderer.splitLines(this.message, this.width - 50));
    }

    // onWidgetAdded: immediately navigates back to parentScreen regardless of which widget.
    @Override
    public final void onWidgetAdded(MenuButton button)
    {
        Config2.getDisplayWidth().setScreen(this.parentScreen);
    }

    // renderWidgets: redrawScreen, centred title at y=70 (white), then word-wrapped description lines
    // starting y=90, incrementing by font.FONT_HEIGHT each line. Calls super last.
    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
    {
        this.redrawScreen();
        drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
        int y = 90;

        for (String line : (List<String>) this.wrappedLines)
        {
            drawCenteredString(this.fontRenderer, line, this.width / 2, y, 16777215);
            y += this.fontRenderer.FONT_HEIGHT;
        }

        // Whatever the superclass draws lands on top of the title and message.
        super.renderWidgets(mouseX, mouseY, partialTicks);
    }
}
