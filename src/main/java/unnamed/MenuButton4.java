/*
 * A menu button that draws an optional outlined background, a bottom-up colour fill that grows
 * while hovered and shrinks otherwise, and then either an icon or upper-cased text. The fill level
 * lives in flashTicks, which render updates every frame before drawing. Each frame, the hover
 * check, the compact-interface setting and aggressive decide which colours are used.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class MenuButton4 extends ButtonBase 
{
    public ScrollBarWidget scrollBar;
    public String text;
    public int color;
    public boolean highlighted;
    private boolean outlined;
    private Direction2 lifeTicks;
    private FontRenderer4 fontRenderer;
    public boolean enabled;
    private ThrownEntity target;
    public boolean aggressive = true;
    private int flashTicks;
    public boolean small;
    /**
     * Builds a fixed 28 by 28 button drawn without an outline, using the launcher's font.
     */
    public MenuButton4(ScrollBarWidget scrollBar, String text, int x, int y, int width, int height, int color, float scale, boolean iconOnly)
    {
        this(Launcher.getInstance().fontRenderer, scrollBar, text, x, y, 28, 28, color, scale);
        this.outlined = false;
    }

    /**
     * Builds an outlined button of the given size using the launcher's font.
     */
    public MenuButton4(ScrollBarWidget scrollBar, String text, int x, int y, int width, int height, int color, float scale)
    {
        this(Launcher.getInstance().fontRenderer, scrollBar, text, x, y, width, height, color, scale);
        this.outlined = true;
    }

    /**
     * Shared constructor: the fill starts empty and outlining is on unless a caller turns it off
     * afterwards.
     */
    public MenuButton4(FontRenderer4 fontRenderer, ScrollBarWidget scrollBar, String text, int x, int y, int width, int height, int color, float scale)
    {
        super(scale);
        this.flashTicks = 0;
        this.text = text;
        this.setBounds(x, y, width, height);
        this.color = color;
        this.scrollBar = scrollBar;
        this.fontRenderer = fontRenderer;
        this.outlined = true;
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int button)
    {
    }

    @Override
    public final void render(int mouseX, int mouseY, float partialTicks)
    {
        // The hover highlight and fill growth apply only while the pointer is inside and the
        // button is aggressive.
        if(this.contains2(mouseX, mouseY) && this.aggressive)
        {
            if(this.outlined)
            {
                Gui.drawRect(this.x - 2, this.y - 2, this.x + this.width + 2, this.y + this.height + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueW : Colors.valueAB);
            }

            float delta = AnimationTimer.getDelta(790.0F);
            // Adds the frame delta and clamps at 120, e.g. 110 plus 15 gives 120 rather than 125.
            this.flashTicks = (float)(this.flashTicks + delta) < 120.0F ? (int)(this.flashTicks + delta) : 120;
        }
        else if(this.flashTicks > 0)
        {
            float delta = AnimationTimer.getDelta(790.0F);
            // Subtracts the frame delta and clamps at 0.
            this.flashTicks = (float)(this.flashTicks - delta) < 0.0F ? 0 : (int)(this.flashTicks - delta);
        }

        if(this.outlined)
        {
            if(this.aggressive)
            {
                Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueQ : Colors.seedOffset);
            }
            else
            {
                Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueX : Colors.valueZ);
            }
        }

        if(this.flashTicks > 0)
        {
            // Turns the 0 to 120 fill level into a percentage; e.g. flashTicks 60 on a 20 pixel
            // button gives 50, so the fill covers the lower 10 pixels.
            float percent = this.flashTicks / 120.0F * 100.0F;
            Gui.drawRect(this.x, (int)((float)this.y + ((float)this.height - (float)this.height * percent / 100.0F)), this.x + this.width, this.y + this.height, this.color);
        }

        String label;
        // A label containing the marker string is treated as an icon, with the whole label
        // appended to a resource path.
        if((label = this.text).contains(LocalizedStrings.strings[333]))
        {
            // Small icons are drawn at scale 3.5 with about a 1.6 pixel inset, others at scale 8
            // with a 6 pixel inset.
            float iconScale = this.small ? 3.5F : 8.0F;
            float iconX = this.small ? (float)(this.x + 1.6) : (float)(this.x + 6);
            float iconY = this.small ? (float)(this.y + 1.7) : (float)(this.y + 6);
            GL11.glPushMatrix();
            float tint;
            // Tints the icon fully white or fully black at 0.45 alpha, depending on the
            // compact-interface setting.
            GL11.glColor4f(tint = ClientSettings.interfaceCompact.isEnabled() ? 1.0F : 0.0F, tint, tint, 0.45F);
            Draw.drawIcon(new ResourceLocation(LocalizedStrings.strings[334] + label), iconScale, iconX, iconY);
            GL11.glPopMatrix();
        }
        else
        {
            // The launcher's font gets a 2 pixel vertical nudge, and any other font gets 0.5.
            float textOffset = this.fontRenderer == Launcher.getInstance().fontRenderer ? 2.0F : 0.5F;
            this.fontRenderer.drawString(this.text.toUpperCase(), this.x + this.width / 2, this.y + this.height / 2 - this.fontRenderer.getFontHeight() + textOffset, this.highlighted ? 11141120 : (ClientSettings.interfaceCompact.isEnabled() ? Colors.valueP : Colors.valueS));
        }
    }
}
