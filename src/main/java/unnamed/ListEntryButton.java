/*
 * Draws one row of a FileListScreen list and turns clicks on it into actions. render paints a
 * bottom separator, a hover fill that grows up from the bottom, reorder arrows in a 12-pixel left
 * column, the entry name in upper case, and, for entries whose getType() is false, an edit slot
 * and a delete icon at the right edge. mouseClicked tests the same rectangles to pick one action:
 * reorder, delete, rename or select. It changes shared state in place: the Launcher's
 * selectedEntry, screenTitle and profiles, and the parent screen's entries list, which both
 * methods cast parentList to.
 */
package unnamed;

import java.io.File;
import java.util.Collections;

import org.lwjgl.opengl.GL11;

/**
 * Rows whose entry.getType() is true are fixed: they get no arrows, edit or delete, only selection
 * and a full-width hover fill.
 */
public final class ListEntryButton extends ButtonBase {

    private ResourceLocation hoverTexture;
    private ResourceLocation arrowTexture = new ResourceLocation(CommonStrings.literals[996]);
    private ResourceLocation slotTexture;
    public JsonUtils entry;
    private ResourceLocation iconTexture = new ResourceLocation(ApiStrings.strings[69]);
    private ScrollBarWidget parentList;
    /**
     * Hover animation state kept in the range 0 to 75; render maps it to the height of the fill.
     */
    private int scrollProgress = 0;
    private ProjectileDispenseBehavior lifeTicks;
    private int index;
    private ChunkBuilderThread renderPosZ;

    public ListEntryButton(ScrollBarWidget parentList, int index, JsonUtils entry, float scale) {
        super(scale);
        new ResourceLocation(ApiStrings.strings[70]);
        this.slotTexture = new ResourceLocation(ApiStrings.strings[71]);
        this.parentList = parentList;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final void render(int mouseX, int mouseY, float partialTicks) {
        // Hover test for the fill area. It starts 12 px in, past the arrow column, and stops 30 px
        // short of the right edge when the edit and delete icons are shown. Bounds are divided by
        // the GUI scale, and contains2 must also pass.
        boolean fulllength = mouseX > (this.x + 12) / Launcher.getGuiScale() && mouseX < (this.x + this.width - (entry.getType() ? 0 : 30)) / Launcher.getGuiScale() && this.contains2(mouseX, mouseY);
        // One-pixel separator along the row's bottom edge.
        Gui.drawRect(this.x, this.y + this.height - 1, this.x + this.width, this.y + this.height, ClientSettings.interfaceCompact.isEnabled() ? Colors.highlightColor : Colors.dimColor);
        // hover fill slides in and out, capped at 75
        if(fulllength) {
            if(scrollProgress < 75) {
                float step = EditorScreen.getDelta(790f);
                // The float step is added into an int field, so its fractional part is dropped
                // each frame; the next line clamps at 75.
                scrollProgress += step;
                if(scrollProgress > 75) this.scrollProgress = 75;
            }
        }else {
            if(scrollProgress > 0) {
                float step = EditorScreen.getDelta(790f);
                // Shrinks toward zero and clamps there, so the fill never goes negative.
                scrollProgress = scrollProgress - step < 0 ? 0 : (int)(scrollProgress - step);
            }
        }
        if(scrollProgress > 0){
            // For example, scrollProgress 30 gives percent 40, so with height 20 the fill's top
            // sits at y + 12 and covers the bottom 8 pixels.
            float percent = (scrollProgress / 75f) * 100;
            Gui.drawRect( x + 12, (int)(this.y + (this.height - (this.height * percent / 100f))), x + this.width - (entry.getType() ? 0 : 30), this.y + this.height, this.index);
        }

        // The upper half includes the midpoint (<=) and the lower half starts just past it (>), so
        // a point is never in both halves.
        boolean indexUpHighlighted = mouseX > this.x * scale && mouseX < (this.x + 12) * scale && mouseY >= (this.y + this.offsetX) * scale && mouseY <= (this.y + this.height / 2 + this.offsetX) * scale;
        boolean indexDownHighlighted = mouseX > this.x * scale && mouseX < (this.x + 12) * scale && mouseY > (this.y + this.height / 2 + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
        float offset = ClientSettings.interfaceCompact.isEnabled() ? 1f : 0f;
        // Arrows are tinted white in compact mode and black otherwise, at alpha 0.35; hover raises
        // the alpha to 0.65.
        GL11.glColor4f(offset, offset, offset, 0.35f);
        if(!entry.getType()) {
            boolean renderedUp = false;
            boolean renderedDown = false;
            // The up arrow only appears from position 2 onward, matching the test in mouseClicked,
            // so this row is never moved into position 0 or 1.
            if(((FileListScreen) this.parentList).entries.indexOf(this) != 0 && ((FileListScreen) this.parentList).entries.indexOf(this) > 1){
                renderedUp = true;
                GL11.glPushMatrix();
                if (indexUpHighlighted) {
                    GL11.glColor4f(offset, offset, offset, 0.65f);
                }
                // Translates to the arrow's spot and then rotates, so the texture turns a quarter
                // turn one way for up and the other way for down.
                GL11.glTranslatef(this.x + 6 - 2.5f, this.y + 7f, 0f);
                GL11.glRotatef(-90f, 0f, 0f, 1f);
                Draw.drawTexture(arrowTexture, 2.5f, -1f, 0f);
                GL11.glPopMatrix();
                // Restores the base alpha so the down arrow does not inherit the up arrow's hover
                // tint.
                GL11.glColor4f(offset, offset, offset, 0.35f);
            }
            // The down arrow is shown on every row except the last.
            if(((FileListScreen) this.parentList).entries.indexOf(this) != ((FileListScreen) this.parentList).entries.size() - 1){
                renderedDown = true;
                GL11.glPushMatrix();
                if (indexDownHighlighted) {
                    GL11.glColor4f(offset, offset, offset, 0.65f);
                }
                GL11.glTranslatef(this.x + 6 + 2.5f, this.y + 7f, 0f);
                GL11.glRotatef(90f, 0f, 0f, 1f);
                Draw.drawTexture(arrowTexture, 2.5f, 2f, 0f);
                GL11.glPopMatrix();
            }
            // A row that can move neither way still gets the plain arrow, at the same place the
            // fixed rows draw theirs.
            if(!renderedUp && !renderedDown){
                Draw.drawTexture(arrowTexture, 2.5f, this.x + 4, this.y + 6f);
            }
        }else{
            Draw.drawTexture(arrowTexture, 2.5f, this.x + 4, this.y + 6f);
        }
        // The selected entry is drawn with the shadow font half a pixel higher; other entries use
        // the regular font.
        if(Launcher.getInstance().selectedEntry == this.entry) {
            Launcher.getInstance().shadowFontRenderer.drawString(entry.asString().toUpperCase(), this.x + 16f, this.y + 3, ClientSettings.interfaceCompact.isEnabled() ? Colors.brightColor : Colors.darkColor);
        }else{
            Launcher.getInstance().fontRenderer.drawString(entry.asString().toUpperCase(), this.x + 16f, this.y + 3.5f, ClientSettings.interfaceCompact.isEnabled() ? Colors.brightColor : Colors.darkColor);
        }
        if(Launcher.getInstance().selectedEntry == this.entry) {
            // The marker label starts 1 px past the selected name. Its width is measured with the
            // same shadow renderer that drew the name.
            Launcher.getInstance().labelRenderer.drawString(ApiStrings.strings[72], this.x + 17f + Launcher.getInstance().shadowFontRenderer.getStringWidth(entry.asString().toUpperCase()), this.y + 4f, ClientSettings.interfaceCompact.isEnabled() ? Colors.countHighlight : Colors.countColor);
        }
        if(!entry.getType()) {
            // Edit slot rectangle. It overlaps the delete rectangle between width-17 and width-13.
            boolean highlighted = mouseX > (this.x + this.width - 30) * scale && mouseX < (this.x + this.width - 13) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
            // Tinted blue when hovered, grey otherwise.
            GL11.glColor4f(highlighted ? 0f : 0.25f, highlighted ? 0f : 0.25f, highlighted ? 0.5f : 0.25f, 0.65f);
            Draw.drawTexture(this.slotTexture, 5, this.x + this.width - 26, this.y + 3.5f);
            highlighted = mouseX > (this.x + this.width - 17) * scale && mouseX < (this.x + this.width - 2) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
            // Delete icon, tinted red when hovered.
            GL11.glColor4f(highlighted ? 0.8f : 0.25f, highlighted ? 0f : 0.25f, highlighted ? 0f : 0.25f, 0.65f);
            Draw.drawTexture(this.iconTexture, 5, this.x + this.width - 13, this.y + 3.5f);
        }
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // These rectangles match the ones render uses for highlighting.
        boolean deleteButtonHighlighted = mouseX > (this.x + this.width - 17) * scale && mouseX < (this.x + this.width - 2) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
        boolean editButtonHighlighted = mouseX > (this.x + this.width - 30) * scale && mouseX < (this.x + this.width - 13) * scale && mouseY > (this.y + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
        boolean indexUpHighlighted = mouseX > this.x * scale && mouseX < (this.x + 12) * scale && mouseY >= (this.y + this.offsetX) * scale && mouseY <= (this.y + this.height / 2 + this.offsetX) * scale;
        boolean indexDownHighlighted = mouseX > this.x * scale && mouseX < (this.x + 12) * scale && mouseY > (this.y + this.height / 2 + this.offsetX) * scale && mouseY < (this.y + this.height + this.offsetX) * scale;
        final FileListScreen screen = (FileListScreen)this.parentList;
        // Any click in the arrow column of a movable row ends here, even when no move is allowed.
        if(!this.entry.getType() && (indexUpHighlighted || indexDownHighlighted)){
            if(indexUpHighlighted && ((FileListScreen) this.parentList).entries.indexOf(this) != 0 && ((FileListScreen) this.parentList).entries.indexOf(this) > 1) {
                GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1f));
                // The indexes are set before the swap because indexOf still reports the old
                // positions. For example, a row at position 3 gets index 2, its neighbour at 2
                // gets index 3, and then list slots 3 and 2 are swapped.
                this.entry.index = ((FileListScreen) this.parentList).entries.indexOf(this) - 1;
                screen.entries.get(screen.entries.indexOf(this) - 1).entry.index = screen.entries.indexOf(this);
                Collections.swap(screen.entries, screen.entries.indexOf(this), screen.entries.indexOf(this) - 1);
            }
            // The two halves never overlap, so after an up swap this test cannot also fire.
            if(indexDownHighlighted && ((FileListScreen) this.parentList).entries.indexOf(this) != ((FileListScreen) this.parentList).entries.size() - 1) {
                GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1f));
                this.entry.index = ((FileListScreen) this.parentList).entries.indexOf(this) + 1;
                screen.entries.get(screen.entries.indexOf(this) + 1).entry.index = screen.entries.indexOf(this);
                Collections.swap(screen.entries, screen.entries.indexOf(this), screen.entries.indexOf(this) + 1);
            }
            return;
        }else {
            // Delete is tested before edit, so a click in their overlap deletes.
            if(!this.entry.getType() && deleteButtonHighlighted) {
                GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1f));
                // Selection falls back to the first screenTitle item before the file is touched,
                // so it changes even if the delete then fails.
                if (Launcher.getInstance().selectedEntry == this.entry) {
                    Launcher.getInstance().selectedEntry = Launcher.getInstance().screenTitle.get(0);
                    Launcher.getInstance().profiles.record(Launcher.getInstance().selectedEntry.asString());
                    Launcher.getInstance().modules.pendingLog.clear();
                }

                File file;
                if (!this.entry.getType()) {
                    File spriteIconDir = ProfileStore.getFolder();
                    // The folder is created if absent. If that fails, file stays null and nothing
                    // is removed from the lists.
                    if (!spriteIconDir.exists() && !spriteIconDir.mkdirs()) {
                        file = null;
                    } else {
                        file = ProfileStore.getFile(this.entry.asString());
                    }

                    // the entry is only dropped from the lists once its file was deleted
                    if (file != null && file.exists() && file.delete()) {
                        // Removal is by identity: every reference to this exact entry object goes,
                        // while distinct but equal entries stay.
                        Launcher.getInstance().screenTitle.removeIf(item -> {
                            if(item == this.entry) {
                                return true;
                            }
                            return false;
                        });
                        screen.entries.removeIf(item -> {
                            if(item == this) {
                                return true;
                            }
                            return false;
                        });
                    }
                }
                return;
            }
            if(!this.entry.getType() && editButtonHighlighted) {
                GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1f));
                // Opens the rename screen with this row's entry, the list and the index given to
                // the constructor.
                GameClient.getInstance().setActiveScreen(new RenameScreen(this.entry, EditorScreen.instance, (FileListScreen) this.parentList, this.index, this.scale));
                return;
            }
            // Clicking the row that is already selected does nothing.
            if(Launcher.getInstance().selectedEntry != this.entry){
                GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1f));
                // The outgoing profile is saved under its own name before selectedEntry is
                // reassigned; after the next line, selectedEntry refers to the new entry.
                Launcher.getInstance().profiles.save(Launcher.getInstance().selectedEntry.asString());
                Launcher.getInstance().selectedEntry = this.entry;
                Launcher.getInstance().profiles.record(Launcher.getInstance().selectedEntry.asString());
                Launcher.getInstance().modules.pendingLog.clear();
                // Flushes the item renderer once the switch to the new selection is done.
                GameClient.getInstance().inGameHud.itemRenderer.flush();
            }
        }
    }
}
