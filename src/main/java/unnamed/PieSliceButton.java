/*
 * Draws one 45-degree slice of a radial menu and hit-tests the mouse against it, both around the
 * centre of the scaled screen. The slice index fixes centerAngle, and the hit-test, arc and label
 * positions are all derived from it. Hover state drives two colour blenders, one for the slice
 * fill and one for the label. The fill and label fade in over the owner's first 10 ticks. A slice
 * with no item is drawn in a fixed grey and never reports hover.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public final class PieSliceButton extends AbstractWidget
{
    /**
     * Measured clockwise from straight up: index 0 gives 22.5 and index 3 gives 157.5, and the
     * hit-test treats it as the end of the slice.
     */
    private float centerAngle;
    private NamedValue4 parentMenu;
    private ColorBlender backgroundBox;
    private ColorBlender shadowOverlay;
    private VertexIndexData sliceRenderer;
    private StorageHelper sliceFrame;
    private FrameRenderer labelRenderer;
    private Color defaultColor = new Color(0.3F, 0.3F, 0.3F, 0.3F);
    private OptionsList tooltipRenderer;
    private AbstractSlotScreen owner;
    private ResourceMappingLoader icon;

    public final boolean containsPoint(float x, float y)
    {
        ZoomScaler scaler = new ZoomScaler(this.client, this.client.width, this.client.height);
        int screenWidth = scaler.width;
        int screenHeight = scaler.height;
        int dx = (int)(x - screenWidth / 2);
        int dy = (int)(y - screenHeight / 2);
        double distance = Math.sqrt((double)(dx * dx + dy * dy));
        // atan2 with y growing downward, plus 90, makes 0 point straight up and increase
        // clockwise, with a result between -90 and 270.
        double angle = Math.toDegrees(Math.atan2((double)dy, (double)dx)) + 90.0D;
        double startAngle;

        // the slice spans the 45 degrees ending at centerAngle; wrap angles past 360
        if ((startAngle = (double)(this.centerAngle - 45.0F)) < 0.0D)
        {
            startAngle += 360.0D;
        }

        double endAngle = (double)this.centerAngle;
        // Angles in the upper-left quadrant come out negative; shifting them by 360 puts them in
        // 270..360.
        boolean wrapAngle = angle < 0.0D;

        // For index 0 the start is -22.5+360=337.5, above the end of 22.5, so the end becomes
        // 382.5 and a mouse angle of 10 becomes 370, which falls inside.
        if (startAngle > endAngle)
        {
            endAngle += 360.0D;
            wrapAngle = true;
        }

        if (wrapAngle)
        {
            angle += 360.0D;
        }

        // Only points in the ring 20 to 175 pixels from the centre count.
        return distance >= 20.0D && distance <= 175.0D && angle >= startAngle && angle <= endAngle;
    }

    public PieSliceButton(AbstractSlotScreen owner, int index, NamedValue4 item)
    {
        this.owner = owner;
        // Slices sit 45 degrees apart, offset by half a slice.
        this.centerAngle = 22.5F + (float)index * 45.0F;
        this.parentMenu = item;
        // Each blender is given a duration of 500 and two ARGB colours; -1 is opaque white.
        this.backgroundBox = new ColorBlender(500L, (new Color(0.2F, 0.2F, 0.2F, 0.1F)).getRGB(), Launcher.getInstance().settings.theme.getRgb());
        this.shadowOverlay = new ColorBlender(500L, (new Color(0.0F, 0.0F, 0.0F, 0.9F)).getRGB(), -1);
    }

    public final void renderSlice(float x, float y, boolean hover)
    {
        // Re-reading the theme colour each frame lets theme changes apply without rebuilding the
        // button.
        this.backgroundBox.primaryRgb = Launcher.getInstance().settings.theme.getRgb();
        boolean hovered = this.parentMenu != null && this.containsPoint(x, y) && hover;
        Color backgroundColor = this.backgroundBox.blendColor(hovered);
        ZoomScaler scaler = new ZoomScaler(this.client, this.client.width, this.client.height);
        int screenWidth = scaler.width;
        int screenHeight = scaler.height;
        float alpha;

        // Alpha ramps linearly: a tickCount of 5 gives 0.5, and 10 or more gives full opacity.
        if (this.owner.tickCount >= 10.0F)
        {
            alpha = 1.0F;
        }
        else
        {
            alpha = (float)this.owner.tickCount / 10.0F;
        }

        GL11.glPushMatrix();

        if (this.parentMenu == null)
        {
            GL11.glColor4d((double)((float)this.defaultColor.getRed() / 255.0F), (double)((float)this.defaultColor.getGreen() / 255.0F), (double)((float)this.defaultColor.getBlue() / 255.0F), (double)((float)this.defaultColor.getAlpha() / 255.0F * alpha));
        }
        else
        {
            GL11.glColor4d((double)((float)backgroundColor.getRed() / 255.0F), (double)((float)backgroundColor.getGreen() / 255.0F), (double)((float)backgroundColor.getBlue() / 255.0F), (double)((float)backgroundColor.getAlpha() / 255.0F * alpha));
        }

        // For index 0 the arc spans 427.5 to 472.5, between radii 88 and 20, about the screen
        // centre.
        Draw.drawArc((float)screenWidth / 2.0F, (float)screenHeight / 2.0F, 88.0D, 20.0D, 360.0F - this.centerAngle + 90.0F, 360.0F - this.centerAngle + 90.0F + 45.0F);
        GL11.glPopMatrix();

        if (this.parentMenu != null)
        {
            Color labelColor = this.shadowOverlay.blendColor(hovered);
            GL11.glPushMatrix();
            float rotatedAngle = this.centerAngle - 90.0F;
            // This equals centerAngle minus 112.5 in y-down math angles, which is the middle of
            // the hit-test range: index 0 gives -90 (straight up), and index 1 gives -45
            // (up-right).
            float labelAngle = rotatedAngle - 22.5F;
            double labelRadians = Math.toRadians((double)labelAngle);
            double labelX = (double)((float)screenWidth / 2.0F) + 60.0D * Math.cos(labelRadians);
            double labelY = (double)((float)screenHeight / 2.0F) + 60.0D * Math.sin(labelRadians);
            GL11.glColor4d((double)((float)labelColor.getRed() / 255.0F), (double)((float)labelColor.getGreen() / 255.0F), (double)((float)labelColor.getBlue() / 255.0F), (double)((float)labelColor.getAlpha() / 255.0F * alpha));
            // The label position is shifted left and up by 20 from the point on the 60-pixel
            // circle.
            Draw.drawLabel(this.parentMenu.listener, 20.0F, (float)labelX - 20.0F, (float)labelY - 20.0F);
            GL11.glPopMatrix();
        }
    }
}
