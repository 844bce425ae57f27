/*
 * Shows the launcher's cosmetic entries as a panel of buttons, five per page, with arrow regions
 * to move between pages and a widget that opens a main menu screen. The constructor builds one
 * button per entry. drawScreenOverlay lays out and draws the current page, and mouseClicked uses
 * the same page window and arrow rectangles to route clicks, so the two methods must keep their
 * geometry in step. currentPage is the only mutable state they share. While the socket client is
 * missing or disconnected, only a message and the menu widget are drawn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class PagedListScreen extends ScaledWidgetContainer {
    /**
     * Filled once in the constructor and never refreshed; page p covers indexes 5p to 5p+4.
     */
    private List<CapeButton> entries2 = new ArrayList<>();
    /**
     * Texture drawn for the left (previous page) arrow; pageUpButton below is the texture drawn
     * for the right arrow.
     */
    private ResourceLocation arrowTexture = new ResourceLocation(LiteralStrings.literals[995]);
    private ResourceLocation pageUpButton = new ResourceLocation(LiteralStrings.literals[996]);
    private Button2 pageUpWidget = new Button2(LiteralStrings.literals[1017]);
    private Button2 pageDownWidget = new Button2(StringPool.strings[133]);
    /**
     * Zero-based page index; mouseClicked keeps it at or above 0 and below the page count, so 12
     * entries give pages 0 to 2.
     */
    private int currentPage = 0;
    private DefaultLayout pageDownButton;
    private ConstantsHolder titleButton;
    private WindowCloser backButton2;
    private AbstractButton scrollCounter;

    @Override
    public final void mouseClicked(float mouseX, float mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // Both widgets are tested first and return early after a sound, so a click on them never
        // reaches the page arrows or entries. Their hit areas come from the bounds last set while
        // drawing.
        if (this.pageDownWidget.isMouseOver(mouseX, mouseY)) {
            GameClient.getInstance().blockPos.play(Particle3.createScaled(new ResourceLocation(StringTable2.entries[440]), 1.0F));
            GameClient.getInstance().displayScreen(new MainMenuScreen3());
            return;
        } else if (this.pageUpWidget.isMouseOver(mouseX, mouseY)) {
            GameClient.getInstance().blockPos.play(Particle3.createScaled(new ResourceLocation(StringTable2.entries[440]), 1.0F));
            GameClient.getInstance().displayScreen(new MainMenuScreen3());
            return;
        } else if (this.entries2.size() > 5) {
            // Same rectangles as the arrows drawn in drawScreenOverlay: left spans half-width
            // minus 40 to minus 1, right plus 1 to plus 40, both 80 to 100 below the vertical
            // centre, leaving a two-pixel gap between them.
            int left = mouseX > this.scaledWidth / 2.0F - 40.0F && mouseX < this.scaledWidth / 2.0F - 1.0F && mouseY > this.scaledHeight / 2.0F + 80.0F && mouseY < this.scaledHeight / 2.0F + 100.0F ? 1 : 0;
            int right = mouseX > this.scaledWidth / 2.0F + 1.0F && mouseX < this.scaledWidth / 2.0F + 40.0F && mouseY > this.scaledHeight / 2.0F + 80.0F && mouseY < this.scaledHeight / 2.0F + 100.0F ? 1 : 0;

            if (this.currentPage > 0 && left != 0) {
                --this.currentPage;
                GameClient.getInstance().blockPos.play(Particle3.createScaled(new ResourceLocation(StringTable2.entries[440]), 1.0F));
            } else if (right != 0 && this.currentPage + 1 < this.entries2.size() / 5.0F) {
                ++this.currentPage;
                GameClient.getInstance().blockPos.play(Particle3.createScaled(new ResourceLocation(StringTable2.entries[440]), 1.0F));
            }
        }

        // only the five entries of the current page receive the click
        int entryI = 0;
        for (CapeButton entry : this.entries2) {
            ++entryI;
            // This reads currentPage after any arrow change above, so a click that turns the page
            // is also passed to the new page's entries.
            if (entryI - 1 >= this.currentPage * 5 && entryI - 1 < (this.currentPage + 1) * 5) {
                entry.onPress((int) mouseX, (int) mouseY, mouseButton);
            }
        }

    }

    public PagedListScreen() {
        Launcher launcher = Launcher.getInstance();
        // Buttons keep the order getEntries returns, which fixes their page positions.
        for (ResourceEntry2 entry : launcher.cosmetics.getEntries()) {
            this.entries2.add(new CapeButton(entry, 1.0F));
        }

    }

    @Override
    public final void drawScreenOverlay(float mouseX, float mouseY) {
        super.drawScreenOverlay(mouseX, mouseY);
        Launcher launcher;
        launcher = Launcher.getInstance();
        launcher.getClass();
        // The panel, list and arrows are drawn only while the backend is connected. Otherwise a
        // two-line message is shown, with the same widget placed higher.
        if (Launcher.getInstance().socketClient != null && Launcher.getInstance().socketClient.isConnected()) {
            // The panel is 160 wide around the centre, from 78 above to 100 below it, enclosing
            // the arrow strip at 80 to 100.
            Gui.drawRect(this.scaledWidth / 2.0F - 80.0F, this.scaledHeight / 2.0F - 78.0F, this.scaledWidth / 2.0F + 80.0F, this.scaledHeight / 2.0F + 100.0F, 788529152);
            // Bounds are set here each frame, so mouseClicked's hit test follows this position, or
            // the higher one used in the disconnected branch.
            this.pageUpWidget.setBounds(this.scaledWidth / 2.0F - 30.0F, this.scaledHeight / 2.0F + 105.0F, 60.0F, 12.0F);
            this.pageUpWidget.render(mouseX, mouseY, true);
            // With no entries the menu widget is still drawn, but the title, list and arrows are
            // skipped.
            if (this.entries2.isEmpty()) {
                Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[999], this.scaledWidth / 2.0F, this.scaledHeight / 2.0F + 4.0F, -6381922);
                return;
            }

            Launcher.getInstance().titleFontRenderer.drawString(LiteralStrings.literals[1000] + this.entries2.size() +
                            StringTable2.entries[23],
                    this.scaledWidth / 2.0F,
                    this.scaledHeight / 2.0F - 90.0F,
                    -1);

            int entryI = 0;
            float offset = 0;
            for (CapeButton entry : this.entries2) {
                ++entryI;
                if (entryI - 1 >= this.currentPage * 5 && entryI - 1 < (this.currentPage + 1) * 5) {
                    // The cast applies to scaledWidth before halving, so x uses integer division;
                    // entries are 152 wide inside the 160-wide panel and stack from 72 above
                    // centre, each moving the next down by its own height.
                    entry.setBounds((int) this.scaledWidth / 2 - 76,
                            (int) (this.scaledHeight / 2.0F - 72.0F + offset),
                            152,
                            entry.height);
                    entry.drawButton((int) mouseX, (int) mouseY, 1.0F);
                    offset += entry.height;
                }
            }

            // Arrows appear only with more than five entries, matching the click check; each is
            // tinted black with alpha 0.45 while hovered and 0.25 otherwise.
            if (this.entries2.size() > 5) {
                boolean left = mouseX > this.scaledWidth / 2.0F - 40.0F && mouseX < this.scaledWidth / 2.0F - 1.0F && mouseY > this.scaledHeight / 2.0F + 80.0F && mouseY < this.scaledHeight / 2.0F + 100.0F;
                GL11.glColor4f(0.0F, 0.0F, 0.0F, left ? 0.45F : 0.25F);
                Draw.drawTexture(this.arrowTexture, 4.0F, this.scaledWidth / 2.0F - 10.0F, this.scaledHeight / 2.0F + 84.0F);
                boolean right = mouseX > this.scaledWidth / 2.0F + 1.0F && mouseX < this.scaledWidth / 2.0F + 40.0F && mouseY > this.scaledHeight / 2.0F + 80.0F && mouseY < this.scaledHeight / 2.0F + 100.0F;
                GL11.glColor4f(0.0F, 0.0F, 0.0F, right ? 0.45F : 0.25F);
                Draw.drawTexture(this.pageUpButton, 4.0F, this.scaledWidth / 2.0F + 10.0F, this.scaledHeight / 2.0F + 84.0F);
            }
        } else {
            Launcher.getInstance().fontRenderer.drawStringWithShadow(
                    LiteralStrings.literals[997],
                    this.scaledWidth / 2.0F,
                    this.scaledHeight / 2.0F - 10.0F,
                    -1
            );
            Launcher.getInstance().fontRenderer.drawStringWithShadow(
                    LiteralStrings.literals[998],
                    this.scaledWidth / 2.0F,
                    this.scaledHeight / 2.0F + 4.0F,
                    -1
            );
            // Same widget size as the connected layout but 28 below centre, just under the two
            // message lines.
            this.pageUpWidget.setBounds(this.scaledWidth / 2.0F - 30.0F, this.scaledHeight / 2.0F + 28.0F, 60.0F, 12.0F);
            this.pageUpWidget.render(mouseX, mouseY, true);
        }

    }
}
