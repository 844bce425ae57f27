/*
 * Main menu screen that adds two centred buttons and draws a translucent white panel with a thin
 * border behind a logo. The logo's icon swings between 0 and 180 degrees. Clicking a small area
 * near the top left cycles the screen mode, and key code 1 is ignored while a TitleScreen is
 * current.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TitleScreen extends GuiMainMenu
{
    private ProfileCache backgroundRenderer;
    private float logoAngle;
    private ResourceLocation titleLogo;
    private NumberSource menuButtons;
    private ResourceLocation spinningIcon;
    private FieldWriter screenState;
    private double animationTime;

    public TitleScreen()
    {
        this.logoAngle = 0.0F;
        this.spinningIcon = new ResourceLocation(ApiStrings.strings[409]);
        this.titleLogo = new ResourceLocation(ApiStrings.strings[410]);
    }

    @Override
    public final void onTick()
    {
        super.onTick();
        // Advances by 2π/100 per tick, so the sine completes one cycle every 100 ticks. The
        // resulting angle spans 0 to 180: it is 90 at time 0 and 180 at π/2.
        this.animationTime += 6.283185307179586D / 100.0D;
        this.logoAngle = (float)((0.5D + Math.sin(this.animationTime) / 2.0D) * 180.0D);
    }

    @Override
    public final void handleMousePress(int i, int j, int k)
    {
        super.handleMousePress(i, j, k);

        // The parent handles the press first. The bounds are inclusive, covering x 7..39 and y
        // 5..20 in the coordinates passed in.
        if (i >= 7 && i <= 39 && j >= 5 && j <= 20)
        {
            ScaledWidgetContainer.cycleScreenMode();
        }
    }

    @Override
    public final void renderWidgets(int mouseXRel, int mouseYRel, float deltaTicks)
    {
        super.renderWidgets(mouseXRel, mouseYRel, deltaTicks);
        Tessellator tessellator = Tessellator.instance;
        GL11.glPushMatrix();
        // Shifts the whole panel 20 down. The fill is 142 wide, centred, and runs from height/4 -
        // 40 to height/4 + 110. The four 2-unit strips at alpha 0x3f form its border.
        GL11.glTranslatef(0.0F, 20.0F, 0.0F);
        Gui.drawRect(this.width / 2.0F - 71.0F, this.height / 4.0F - 40.0F, this.width / 2.0F + 71.0F, this.height / 4.0F + 110.0F, 0xafffffff);
        Gui.drawRect(this.width / 2.0F - 73.0F, this.height / 4.0F - 42.0F, this.width / 2.0F - 71.0F, this.height / 4.0F + 112.0F, 0x3fffffff);
        Gui.drawRect(this.width / 2.0F + 71.0F, this.height / 4.0F - 42.0F, this.width / 2.0F + 73.0F, this.height / 4.0F + 112.0F, 0x3fffffff);
        Gui.drawRect(this.width / 2.0F - 71.0F, this.height / 4.0F + 110.0F, this.width / 2.0F + 71.0F, this.height / 4.0F + 112.0F, 0x3fffffff);
        Gui.drawRect(this.width / 2.0F - 71.0F, this.height / 4.0F - 42.0F, this.width / 2.0F + 71.0F, this.height / 4.0F - 40.0F, 0x3fffffff);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.9F);
        GL11.glPushMatrix();
        GL11.glScalef(0.65F, 0.65F, 0.65F);
        GL11.glPushMatrix();
        // The offsets are divided by 0.65 because they are applied after the scale. This places
        // the icon at width/2 - 26, height/4 - 26 in screen units.
        GL11.glTranslatef((this.width / 2 - 26) / 0.65F, (this.height / 4 - 26) / 0.65F, 0.0F);
        // Translating in, rotating and translating back makes the icon turn about the local point
        // (40, 40) instead of its corner.
        GL11.glTranslatef(40.0F, 40.0F, 40.0F);
        GL11.glRotatef(this.logoAngle, 0.0F, 0.0F, 1.0F);
        GL11.glTranslatef(-40.0F, -40.0F, -40.0F);
        Draw.drawTexture(this.spinningIcon, 40.0F, 0.0F, 0.0F);
        // Pops only the rotation, so the title logo is drawn scaled but not rotated. The next two
        // pops undo the scale and the 20-unit shift.
        GL11.glPopMatrix();
        Draw.drawTexture(this.titleLogo, 40.0F, (this.width / 2 - 26) / 0.65F, (this.height / 4 - 25.349998F) / 0.65F);
        GL11.glPopMatrix();
        GL11.glPopMatrix();
        // Resets the tessellator colour to opaque white before the parent draws the buttons.
        tessellator.setColor(0xffffffff);
        super.drawButtons(mouseXRel, mouseYRel);
    }

    @Override
    public final void initWidgets()
    {
        // Places the buttons at height/4 + 72 and height/4 + 100, each 130 wide and centred. They
        // are added before super.initWidgets runs.
        int i = this.height / 4 + 48;
        this.widgets.add(new MenuButton(1, this.width / 2 - 65, i + 24, 130, 24, UpdateInfo.translate(MenuStrings.strings[602], new Object[0])));
        this.widgets.add(new MenuButton(2, this.width / 2 - 65, i + 52, 130, 24, UpdateInfo.translate(MenuStrings.strings[603], new Object[0])));
        super.initWidgets();
    }

    @Override
    public final void handleCharTyped(char c, int keycode)
    {
        // Swallows key code 1 only when the current screen is a TitleScreen; any other key, or any
        // other screen, goes to the parent.
        if (keycode == 1 && GameClient.getInstance().currentScreen instanceof TitleScreen)
        {
            return;
        }

        super.handleCharTyped(c, keycode);
    }
}
