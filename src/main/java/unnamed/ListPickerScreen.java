/*
 * Screen showing a centered panel with an uppercase title, a block of formatted text that scrolls
 * inside a clipped region, a vertical scroll widget and a button leading to MainMenuScreen3.
 * initWidgets positions the scroll widget from the current screen size. drawScreenOverlay lays out
 * and draws everything each frame and passes the drawn text height back to the scroll widget.
 * mouseClicked routes clicks to the button first, then to the scroll widget.
 */
package unnamed;

import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class ListPickerScreen extends ScaledWidgetContainer
{
    private ScrollableWidget scrollBar;
    private Button2 scrollArea;
    private ChunkDataEntry unusedHolder;
    private PlayerProfile unusedRenderer;
    private WeatherEffectEntity unusedOwner;
    private boolean unusedFlag;

    /**
     * Both widgets start with zero bounds: the scroll widget gets real bounds in initWidgets, and
     * the button gets them on every draw.
     */
    public ListPickerScreen()
    {
        ScrollableWidget scrollableWidget0 = new ScrollableWidget(0.0F, 0.0F, 0.0F, 0.0F);
        this.scrollBar = scrollableWidget0;
        ScrollableWidget scrollableWidget1 = this.scrollBar;
        double double0 = 0.15D;
        scrollableWidget1.scrollVelocity = double0;

        String string0 = "Back";
        Button2 button = new Button2(0.0F, 0.0F, 0.0F, 0.0F, string0);
        this.scrollArea = button;
    }

    @Override
    public final void handleMouseInput()
    {
        // Lets the scroll widget update after the base class has processed the mouse input.
        super.handleMouseInput();
        this.scrollBar.update();
    }

    @Override
    public final void initWidgets()
    {
        super.initWidgets();
        ListPickerScreen listPickerScreen0 = this;
        ListPickerScreen listPickerScreen1 = this;
        float float0 = 240.0F;
        // Panel width is 240 or the screen width minus 10, whichever is smaller, centered
        // horizontally. drawScreenOverlay repeats this formula, so the two must stay in step.
        float float1 = Math.min(float0, listPickerScreen1.width - 10.0F);
        ListPickerScreen listPickerScreen2 = this;
        ListPickerScreen listPickerScreen3 = this;
        float float2 = listPickerScreen3.width / 2.0F + float1 / 2.0F;
        ListPickerScreen listPickerScreen4 = this;
        float float3 = 58.0F;
        // For example, width 400 and height 300 give a 240-wide panel ending at x 320. The 4-wide
        // bar then sits at x 312, starting at y 58 with height 300 - 108 = 192.
        float float4 = listPickerScreen4.height - 40.0F - 40.0F - 28.0F;
        float float5 = float2 - 8.0F;
        this.scrollBar.setBounds(float5, float3, 4.0F, float4);
    }

    @Override
    public final void drawScreenOverlay(float posX, float posY)
    {
        super.drawScreenOverlay(posX, posY);
        ListPickerScreen listPickerScreen0 = this;
        ListPickerScreen listPickerScreen1 = this;
        float float0 = 240.0F;
        float float1 = Math.min(float0, listPickerScreen1.width - 10.0F);
        ListPickerScreen listPickerScreen2 = this;
        ListPickerScreen listPickerScreen3 = this;
        float float2 = listPickerScreen3.width / 2.0F - float1 / 2.0F;
        ListPickerScreen listPickerScreen4 = this;
        ListPickerScreen listPickerScreen5 = this;
        float float3 = listPickerScreen5.width / 2.0F + float1 / 2.0F;
        ListPickerScreen listPickerScreen6 = this;
        float float4 = 40.0F;
        // The panel background runs from y 40 down to 40 above the bottom edge.
        float float5 = listPickerScreen6.height - float4;
        int int0 = 788529152;
        Gui.fillRect(float2, float4, float3, float5, int0);
        int int1 = 56;
        float float6 = float2 + 8.0F;
        float float7 = float3 - 8.0F;
        float float8 = int1 + 0.5F;
        int int2 = 452984831;
        // A half-pixel divider at y 56, inset 8 on each side, separates the title at y 45 from the
        // text area starting at y 58.
        Gui.fillRect(float6, int1, float7, float8, int2);
        Launcher launcher0 = Launcher.getInstance();
        Launcher launcher1 = launcher0;
        String string0 = LiteralStrings.literals[1018];
        String string1 = string0.toUpperCase();
        float float9 = float2 + 8.0F;
        float float10 = 45.0F;
        int int3 = -1;
        launcher1.titleFontRenderer.drawString(string1, float9, float10, int3);
        String string2 = StringTable2.strings[29];
        int int4 = 60;
        Integer integer0 = Integer.valueOf(int4);
        // The text is rebuilt every frame with a line width of 60 and wrapping off. It is then
        // split on a separator wrapped in Pattern.quote, so the separator is matched literally
        // rather than as a regex.
        TextFormatter textFormatter0 = TextFormatterFactory.create(string2).setLineWidth(integer0);
        TextFormatter textFormatter2 = textFormatter0;
        boolean boolean0 = false;
        textFormatter2.wrapLines = boolean0;
        String string3 = textFormatter0.formatAll();
        String string4 = string3;
        String string5 = StringTable2.strings[573];
        String[] stringArray0 = string4.split(Pattern.quote(string5));
        String[] stringArray1 = stringArray0;
        int int5 = 0;
        Button2 button20 = this.scrollArea;
        ListPickerScreen listPickerScreen7 = this;
        ListPickerScreen listPickerScreen8 = this;
        float float11 = listPickerScreen8.width / 2.0F - 30.0F;
        ListPickerScreen listPickerScreen9 = this;
        float float12 = listPickerScreen9.height - 35.0F;
        float float13 = 60.0F;
        float float14 = 12.0F;
        // The back button is 60 by 12, centered horizontally and 35 above the bottom edge.
        button20.setBounds(float11, float12, float13, float14);
        Button2 button21 = this.scrollArea;
        float float15 = posX;
        float float16 = posY;
        boolean boolean1 = true;
        button21.render(float15, float16, boolean1);
        ScrollableWidget scrollableWidget0 = this.scrollBar;
        boolean boolean2 = true;
        scrollableWidget0.beginScrollFrameInverted(posX, posY, boolean2);
        GL11.glPushMatrix();
        // 3089 = GL_SCISSOR_TEST
        GL11.glEnable(3089);
        int int6 = 58;
        ListPickerScreen listPickerScreen10 = this;
        ZoomScaler zoomScaler0 = this.scaleHolder;
        double double0 = zoomScaler0.zoomLevel;
        double double1 = double0;
        ListPickerScreen listPickerScreen11 = this;
        double double2 = listPickerScreen11.getScaleFactor();
        double double3 = double1 * double2;
        int int7 = (int) double3;
        int int9 = int7;
        ListPickerScreen listPickerScreen14 = this;
        // Clips drawing to the panel's width from y 58 to 8 above the panel's lower edge. The zoom
        // level times the scale factor, truncated to int, is passed along with the screen height.
        Draw.setScissor((int) float2, int6, (int) float3, (int) float5 - 8, (float) int9, (int) listPickerScreen14.height);
        int int11 = stringArray1.length;
        String[] string6 = stringArray1;
        for (int int12 = 0; int12 < int11; int12++)
        {
            String item = string6[int12];
            // Each line sits half a font size below the previous one, so line i is drawn at 58 + i
            // * size / 2.
            Launcher.getInstance().fontRenderer.drawString(item, float2 + 8.0F,
                    58.0F + int5 * (Launcher.getInstance().fontRenderer.fontSize.getSize() / 2.0F), -1);
            int5++;
        }

        ScrollableWidget scrollableWidget1 = this.scrollBar;
        float float20 = int5 * (Launcher.getInstance().fontRenderer.fontSize.getSize() / 2.0F);
        // The scroll widget receives the height drawn this frame plus 2; for example, 10 lines at
        // size 20 give 102.
        scrollableWidget1.contentHeight = float20 + 2.0F;
        // Scissor and matrix are restored before the scroll widget renders, so the bar is not
        // clipped.
        GL11.glDisable(3089);
        GL11.glPopMatrix();
        ScrollableWidget scrollableWidget2 = this.scrollBar;
        boolean boolean3 = true;
        scrollableWidget2.render(posX, posY, boolean3);
    }

    @Override
    public final void mouseClicked(float mouseX, float mouseY, int button)
    {
        super.mouseClicked(mouseX, mouseY, button);
        Button2 button0 = this.scrollArea;
        // The back button is checked first. On a hit it plays a sound, switches to a new
        // MainMenuScreen3 and returns, so the scroll widget never sees the same click.
        if (button0.isMouseOver(mouseX, mouseY))
        {
            GameClient gameClient0 = GameClient.getInstance();
            SoundHandler soundSystem0 = gameClient0.blockPos;
            String string0 = StringTable2.strings[440];
            ResourceLocation resourceLocation0 = new ResourceLocation(string0);
            float float0 = 1.0F;
            Particle3 soundEvent0 = Particle3.createScaled(resourceLocation0, float0);
            soundSystem0.play(soundEvent0);
            MainMenuScreen3 mainMenuScreen30 = new MainMenuScreen3();
            MainMenuScreen3 mainMenuScreen31 = mainMenuScreen30;
            GameClient.getInstance().setActiveScreen(mainMenuScreen31);
            return;
        }

        ScrollableWidget scrollableWidget0 = this.scrollBar;
        boolean boolean0 = scrollableWidget0.isMouseOver(mouseX, mouseY);
        // Otherwise the click goes to the scroll widget, but only when the mouse is over it.
        if (boolean0)
        {
            ScrollableWidget scrollableWidget1 = this.scrollBar;
            float float1 = mouseX;
            float float2 = mouseY;
            boolean boolean1 = true;
            scrollableWidget1.mouseClicked(float1, float2, button, boolean1);
        }

    }
}
