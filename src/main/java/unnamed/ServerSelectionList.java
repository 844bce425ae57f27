/*
 * Shows a list whose rows are the server nodes followed by the file entries when showServers is
 * set, and only the file entries otherwise. getItemCount, elementClicked and drawSlot share one
 * mapping: a row below serverEntries.size() addresses a server node, and any later row addresses
 * entries at its index minus that size. Clicking a server row changes the owner's selection, while
 * clicking a file row hands the entry to the owner and drops it from the list once the owner
 * accepts it.
 */
package unnamed;

import java.util.List;

public final class ServerSelectionList extends TextListWidget
{
    private InGameHud hudOverlay;
    private List<ResourceNode> serverEntries;
    private boolean showServers;
    private Walker scroller;
    private TerrainLayerGenerator layerGenerator;
    private static ResourceLocation defaultLabel = new ResourceLocation(StringTable3.strings[106]);
    
    public ServerSelectionList(final FolderWatchScreen owner4, final int listWidth, final int b, final int top, final int listBottom, final int top2, final List<FileResourceEntry> listEntries, final List<ResourceNode> serverEntries, final boolean showServers) {
        super(owner4, listWidth, 32, top, listBottom, 36, UpdateInfo.translate(StringTable.strings[715], new Object[0]), listEntries);
        this.serverEntries = serverEntries;
        this.showServers = showServers;
    }
    
    @Override
    public final void elementClicked(final int n) {
        if (this.showServers) {
            // With 3 server nodes and 5 file entries there are 8 rows; rows 0 to 2 reach this
            // branch, and row 4 falls to the file branch as entries.get(1).
            if (n >= 0 && n < this.serverEntries.size()) {
                final ResourceNode resourceNode = this.serverEntries.get(n);
                // Row 0 is handled apart: a node named with a marker string clears the selection,
                // and any other node selects its parent, or itself when it has none.
                final boolean b = n == 0;
                if (!b) {
                    this.owner4.setSelectedEntry(resourceNode);
                }
                else {
                    final ResourceNode resourceNode2 = resourceNode;
                    if (resourceNode.name.equals(StringTable3.strings[105])) {
                        this.owner4.setSelectedEntry((ResourceNode)null);
                    }
                    else {
                        final ResourceNode resourceNode3 = resourceNode;
                        if (resourceNode.parent != null) {
                            this.owner4.setSelectedEntry(resourceNode.parent);
                        }
                        else {
                            this.owner4.setSelectedEntry(resourceNode);
                        }
                    }
                }
            }
            else if (this.serverEntries.size() <= n && n < this.getItemCount()) {
                this.removeEntry(this.entries.get(n - this.serverEntries.size()));
            }
        }
        else if (n >= 0 && n < this.getItemCount()) {
            this.removeEntry(this.entries.get(n));
        }
    }
    
    @Override
    public final void drawSlot(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final boolean b) {
        // For the selected row, fill from one pixel above the row top n3 down to n3+n4+3, then
        // reset the color to opaque white so the text drawn next is not tinted.
        if (b) {
            Gui.drawRect(this.left, n3 - 1, n2 + 1, n3 + n4 + 3, -2134851392);
            GLStateTracker.resetColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        if (this.showServers) {
            if (n >= 0 && n < this.serverEntries.size()) {
                final ResourceNode resourceNode = this.serverEntries.get(n);
                final int n7 = n3;
                final ResourceNode resourceNode2 = resourceNode;
                // The statusStyle setting both turns on the icon and shifts the text, which starts
                // at left+36 with the icon and at left+2 without it.
                final boolean value = (Boolean)Launcher.getInstance().settings.statusStyle.content;
                if (value) {
                    this.renderer.handler.bindTexture(defaultLabel);
                    GLStateTracker.enableBlend();
                    Gui.drawTexturedQuad(this.left + 2, n7 + 3, 0.0f, 0.0f, 256, 256, 32, 32, 256.0f, 256.0f);
                    GLStateTracker.disableBlend();
                }
                final FontRenderer fontRenderer = this.renderer.fontRenderer;
                final ResourceNode resourceNode3 = resourceNode;
                final String truncate = TextUtil3.truncate(resourceNode.name, this.listWidth - 46);
                final int x = this.left;
                float n8;
                if (value) {
                    n8 = 36.0f;
                }
                else {
                    n8 = 2.0f;
                }
                fontRenderer.drawString(truncate, (float)(x + n8), (float)(n7 + 2), -1, true);
                final ResourceNode resourceNode4 = resourceNode;
                // One child is left out of the count: 3 children give n9 = 2 and a line using the
                // plural string, 1 child gives 0 and no child line, and no children give -1, which
                // skips both detail lines.
                final int n9 = resourceNode.children.size() - 1;
                if (n9 != -1) {
                    final StyleNode dimension2 = Launcher.getInstance().settings.childStyle;
                    if ((Boolean)dimension2.content) {
                        // Detail lines start 13 below the row top, and the entries line moves down
                        // 10 more only when the child line was drawn.
                        float n10 = (float)(n7 + 11 + 2);
                        if (n9 != 0) {
                            final String truncate2 = TextUtil3.truncate(n9 + ((n9 == 1) ? StringTable3.strings[101] : StringTable3.strings[102]), this.listWidth - 46);
                            this.renderer.fontRenderer.drawString(truncate2, (float)(this.left + (value ? 36 : 2)), n10, -5592406, true);
                            n10 += 10.0f;
                        }
                        final ResourceNode resourceNode5 = resourceNode;
                        final int size;
                        if ((size = resourceNode.entries.size()) != 0) {
                            final String truncate3 = TextUtil3.truncate(size + ((size == 1) ? StringTable3.strings[103] : StringTable3.strings[104]), this.listWidth - 46);
                            this.renderer.fontRenderer.drawString(truncate3, (float)(this.left + (value ? 36 : 2)), n10, -5592406, true);
                        }
                    }
                }
            }
            else if (this.serverEntries.size() <= n && n < this.getItemCount()) {
                // File rows reuse the parent's drawing, with the index shifted past the server
                // nodes.
                super.drawSlot(n - this.serverEntries.size(), n2, n3, n4, n5, n6, b);
            }
        }
        else if (n >= 0 && n < this.getItemCount()) {
            super.drawSlot(n, n2, n3, n4, n5, n6, b);
        }
    }
    
    @Override
    public final int getItemCount() {
        if (this.showServers) {
            return this.entries.size() + this.serverEntries.size();
        }
        return this.entries.size();
    }
    
    private void removeEntry(final FileResourceEntry fileResourceEntry) {
        // The entry leaves the list only when addPath reports success, so a refused entry stays
        // visible and can be clicked again.
        if (this.owner4.addPath(fileResourceEntry)) {
            this.entries.remove(fileResourceEntry);
        }
    }
}
