package unnamed;

/**
 * A flat overlay button: a rounded box with its label centred in it. The selected button of a
 * screen is drawn in the accent colour; the others brighten under the pointer.
 */
public class Button2 extends AbstractWidget {
    public String text;
    private boolean selected;
    private final ColorBlender background = new ColorBlender(0x80000000, 0xB0000000);
    private final ColorBlender selectedBackground = new ColorBlender(0xFF4280F4, 0xFF5A92FF);
    private final ColorBlender textColor = new ColorBlender(0xFFCFCFCF, 0xFFFFFFFF);

    public Button2(String text) {
        this.text = text;
    }

    public Button2(float x, float y, float width, float height, String text) {
        this.text = text;
        this.setBounds(x, y, width, height);
    }

    // Marks this button as the one a screen offers first.
    public final void select() {
        this.selected = true;
    }

    @Override
    public void render(float mouseX, float mouseY, boolean hovered) {
        boolean over = hovered && this.isMouseOver(mouseX, mouseY);
        ColorBlender box = this.selected ? this.selectedBackground : this.background;
        Draw.drawRoundedRect(this.x, this.y, this.x + this.width, this.y + this.height, 4.0D, box.blendColor(over).getRGB());
        FontRenderer4 font = Launcher.getInstance().fontRenderer;
        font.drawCenteredString(this.text, this.x + this.width / 2.0F, this.y + (this.height - font.getFontHeight()) / 2.0F, this.textColor.blendColor(over).getRGB());
    }
}
