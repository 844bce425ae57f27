/*
 * Draws a colour swatch: a one-pixel bordered box whose border colour follows the
 * compact-interface setting, filled with rgbColor at full opacity. Clicks are ignored.
 */
package unnamed;

public final class ColoredTile extends ButtonBase {
   private float opacity;
   public int rgbColor;
   /** The id the settings' task lists find and remove a tile by (ClientSettings.containsTask). */
   public int id;
   private MovementHelper tintSource;

   public ColoredTile(float opacity, int rgbColor, float ignored) {
      super(opacity);
      this.rgbColor = rgbColor;
   }

   @Override
   public final void mouseClicked(int mouseX, int mouseY, int button) {
   }

   @Override
   public final void render(int mouseX, int mouseY, float partialTicks) {
      Gui.drawBorderedRect(this.x, this.y, this.x + this.width, this.y + this.height, 1.0F, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueM : Colors.valueR, 0);
      // OR-ing 255 << 24 forces the alpha byte to 0xFF, so 0x336699 is drawn as 0xFF336699
      // whatever alpha the stored colour had.
      Gui.drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, this.rgbColor | 255 << 24);
   }
}
