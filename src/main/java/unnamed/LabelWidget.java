/*
 * Clickable panel that draws a hover-tinted background, a title line, a subtitle line, and the
 * first wrapped line of a command string. Clicking inside the panel plays a sound and opens a
 * LabelScreen built from the same three strings.
 */
package unnamed;

import java.util.regex.Pattern;

public final class LabelWidget extends AbstractWidget {
    private BlockDataHolder icon;

    private ColorBlender color = new ColorBlender(520093696, 1056964608);

    private String subtitle;

    private String command;

    private String title;

    public LabelWidget(String title2, String subtitle2, String command2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.command = command2;
    }

    @Override
    public final void render(float mouseX, float mouseY, boolean hovered) {
        // The background colour comes from the blender and depends on whether the pointer is over
        // the widget and hovering is allowed.
        Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.color.blendColor(this.isMouseOver(mouseX, mouseY) && hovered).getRGB());
        // Lines are wrapped to width 60 and then split on a separator string, so split holds the
        // command's display lines.
        final TextFormatter wrapped = TextFormatterFactory.create(this.command).setLineWidth(Integer.valueOf(60));
        wrapped.wrapLines = false;
        final String[] split = wrapped.formatAll().split(Pattern.quote(StringTable2.strings[573]));
        // n is the row index in half-font-height units. Row 0 holds the title, row 1 the subtitle,
        // and the command lines start at row 2. For example, with font size 18, n2 is 9 and the
        // first command line is drawn at y + 17.
        int n = 2;
        final float n2 = (Launcher.getInstance().fontRenderer.font.getSize() / 2.0f);
        Launcher.getInstance().fontRenderer.drawString(ChatFormat.code + this.title, this.x + 1.0f, this.y, -1);
        Launcher.getInstance().labelRenderer.drawString(ChatFormat.prefix + StringTable2.strings[993] + ChatFormat.code + this.subtitle, this.x + 1.0f, this.y + n2, -1);
        for (final String s : split) {
            // Only the first command line (n == 2) is drawn, with a suffix appended. Later lines
            // are counted but skipped.
            if (n < 3) {
                String txt = s;
                if (n == 2) {
                    txt += StringTable2.strings[308];
                }
                Launcher.getInstance().fontRenderer.drawString(txt, this.x + 1.0f, this.y + n * n2 - 1.0f, -1);
            }
            ++n;
        }
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean hovered) {
        if (this.isMouseOver(mouseX, mouseY)) {
            this.client.blockPos.play(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));
            this.client.setActiveScreen(new LabelScreen(this.title, this.subtitle, this.command));
        }
        // Always returns false, even after handling the click.
        return false;
    }
}
