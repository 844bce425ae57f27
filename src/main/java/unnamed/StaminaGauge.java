package unnamed;

import org.lwjgl.opengl.GL11;

public final class StaminaGauge extends ButtonBase
{
    public StaminaGauge(ScrollBarWidget tracker, int color, Widget2 widget, float scrollScale)
    {
        super(scrollScale);
        this.tracker = tracker;
        this.color = color;
        this.widget = widget;
    }

    @Override
    public final void render(int mouseX, int mouseY, float scrollScale)
    {
        boolean hovered = isMouseOver(mouseX,mouseY);

        // Draws a one-pixel line along the bottom edge, with its colour set by the theme setting.
        Gui.drawRect(x, y + height - 1, x + width, y + height, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueU : Colors.valueF);

        if(this.tracker.isHovered(widget))
        {
            // While hovered, fillLevel climbs toward a cap of 75. fillLevel is an int, so each sum
            // is truncated.
            if(hovered) { float val = EditorScreen.getDelta(790.f); if(fillLevel+val < 75){ fillLevel += val; if(fillLevel > 75) fillLevel = 75; }  }
            else if(fillLevel > 0) { float val = EditorScreen.getDelta(790.f); fillLevel = (fillLevel - val) < 0 ? 0 : (int)(fillLevel-val); }

            if(fillLevel > 0)
            {
                // Turns the level into a percentage of 75. For example, 30 gives 40, so the bar
                // covers the bottom 40% of the height.
                float i = (float) fillLevel; i /= (float)75; i *= 100;
                Gui.drawRect(x, (int) (y + (height - height * i/100)), x + width, y + height, this.color);
            }
        }

        float tint = ClientSettings.interfaceCompact.isEnabled() ? 1.0f : 0.0f;
        GL11.glColor4f(tint,tint,tint,0.35f);
        Draw.drawTexture(this.texture, 2.5f, x + 6, y + 6.0f);
        // The title colour depends on two things: whether the tracker reports this widget hovered,
        // and the theme setting.
        Launcher.getInstance().fontRenderer.drawString(this.widget.title.toUpperCase(), x + 14.0f, y + 3.0f, this.tracker.isHovered(this.widget) ? (ClientSettings.interfaceCompact.isEnabled() ? Colors.valueK : Colors.valueD) : (ClientSettings.interfaceCompact.isEnabled() ? Colors.valueU : Colors.valueF));
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int button)
    {
        // The track is the widget height minus 10. For example, a height of 110 gives a 100-pixel
        // track.
        double  height = (this.height-10), percent;
        double  increment =

                height / 100.f * ( percent = ((height / this.tracker.contentLength) * 100.f) ); // // // <- Length of the scroll thumb

        double  threshOffset = ((this.tracker.scrollOffset/100.d)*percent); // // // <- Offset of the scroll thumb

        boolean hovered = mouseX > (this.x + this.width - 9) * scale && mouseX < (this.x + this.width - 3) * scale && mouseY > ((this.y + 11) - threshOffset) * scale && mouseY < ((this.y + 8) + increment - threshOffset) * scale, // // // <- Gets if we are hovering over the scroll thumb

                hovered2 = mouseX > (this.x + this.width - 9) * scale && mouseX < (this.x + this.width - 3) * scale && mouseY > (this.y + 11) * scale && mouseY < ((this.y + 6) + height - 3) * scale; // // // <- Gets if we are hovering over the track

        // Grabbing the thumb works with any button, but grabbing the track requires button 0.
        if((button == 0 && hovered2) || hovered){ this.tracker.dragging = true; }

        // Runs on every click, whether or not the thumb or track was hit.
        this.tracker.drawContent(this.widget);
    }

    private ScrollBarWidget tracker;

    public Widget2 widget;

    private int fillLevel = 0;

    private int color;

    private ResourceLocation texture = new ResourceLocation(CommonStrings.strings[996]);

    private ScrollOffset scrollOffset;

    private SplitRange range;
}
