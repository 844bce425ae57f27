package unnamed;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EditorScreen extends GuiScreenHandler {

    public UiPanel draggingSlot;

    public UiPanel activeSlot;
    public UiPanel secondarySlot;
    public static EditorScreen instance;

    private int idleTicks;
    private float boardX;

    public SlotGroup contentPanel;
    private UiPanel dragTarget;

    private boolean dragActive;
    private static boolean clickHandled = false;

    private List<OffsetPoint> pendingDrops;

    private static Widget2 draggedWidget;
    private PathCursor anchorItem;


    /**
     * The matrix push and pop keep the translate and scale from leaking into later drawing.
     * Inside, coordinates are in unscaled panel units on a 240 by 200 background. With f = 1 and a
     * height of 480, the panel's top sits at y = 235.
     */
    private void drawPanel(float f) {
        GL11.glPushMatrix();
        GL11.glTranslatef(4.0F, this.height - (245.0F * f), 0.0F);
        GL11.glScalef(f, f, f);

        DrawUtil.drawRect(0.0F, 0.0F, 240.0F, 200.0F, -1895825408);
        Launcher.getInstance().titleFont.drawString(StringConstants2.stringTable[67], 4.0F, 2.0F, -1);
        DrawUtil.drawRect(4.0F, 12.0F, 234.0F, 12.5F, 1342177279);

        String modifierLabel = GameClient.isDevelopment
                ? StringConstants2.stringTable[68]
                : StringConstants2.stringTable[69];
        // In development mode the separator and key label shift 2 units left, because the modifier
        // label differs there.
        int arrowPad = GameClient.isDevelopment ? 2 : 0;

        // Rows are spaced 12 units apart from y = 16 to 148, followed by a gap before 172 and 184.
        drawLabel(StringConstants2.stringTable[70], 6, 16);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[73], 80.0F, 16.0F, -1);

        drawLabel(StringConstants2.stringTable[70], 6, 28);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[74], 80.0F, 28.0F, -1);

        drawLabel(StringConstants2.stringTable[75], 6, 40);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[76] + ChatFormat.resetCode + StringConstants2.stringTable[77], 80.0F, 40.0F, -1);

        drawLabel(StringConstants2.stringTable[75], 6, 52);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[71] + ChatFormat.formatCode + StringConstants2.stringTable[72] + ChatFormat.resetCode + StringConstants2.stringTable[78], 80.0F, 52.0F, -1);

        drawLabel(modifierLabel, 6, 64);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 64.0F, -1);
        drawLabel(StringConstants2.stringTable[70], (36 - arrowPad), 64);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[79], 80.0F, 64.0F, -1);

        drawLabel(modifierLabel, 6, 76);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 76.0F, -1);
        drawLabel(LiteralStrings.literals[545], (36 - arrowPad), 76);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[80], 80.0F, 76.0F, -1);

        drawLabel(modifierLabel, 6, 88);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 88.0F, -1);
        drawLabel(StringTable2.stringTable[439], (36 - arrowPad), 88);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[81], 80.0F, 88.0F, -1);

        drawLabel(modifierLabel, 6, 100);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 100.0F, -1);
        drawLabel(LiteralStrings.literals[785], (36 - arrowPad), 100);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[82], 80.0F, 100.0F, -1);

        drawLabel(modifierLabel, 6, 112);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 112.0F, -1);
        drawLabel(StringPool.strings[451], (36 - arrowPad), 112);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[83], 80.0F, 112.0F, -1);

        drawLabel(modifierLabel, 6, 124);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 124.0F, -1);
        drawLabel(LiteralStrings.literals[406], (36 - arrowPad), 124);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[84], 80.0F, 124.0F, -1);

        drawLabel(StringConstants2.stringTable[85], 6, 136);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], 32.0F, 136.0F, -1);
        drawLabel(StringConstants2.stringTable[86], 38, 136);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[87], 80.0F, 136.0F, -1);

        drawLabel(modifierLabel, 6, 148);
        Launcher.getInstance().fontRenderer.drawString(LiteralStrings.literals[102], (30 - arrowPad), 148.0F, -1);
        drawLabel(StringConstants2.stringTable[86], (36 - arrowPad), 148);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[88], 80.0F, 148.0F, -1);

        drawLabel(StringConstants2.stringTable[89], 31, 172);

        drawLabel(StringBank.entries[307], 6, 184);
        drawLabel(StringConstants2.stringTable[90], 26, 184);
        drawLabel(StringBank.entries[308], 51, 184);
        Launcher.getInstance().fontRenderer.drawString(StringConstants2.stringTable[91], 80.0F, 184.0F, -1);
        GL11.glPopMatrix();
    }

    @Override
    public final void releaseWidgetPress(int mouseX, int mouseY, int button) {
        // The scaler is rebuilt from the current game width and height on every release, so hit
        // tests use the live window size.
        ZoomScaler offset = new ZoomScaler(this.game, this.game.width, this.game.height);

        // Only a button-0 release acts on the anchor; it is cleared afterwards, so each anchor is
        // repositioned once.
        if (anchorItem != null && button == 0) {
            reposition(anchorItem.owner, anchorItem.neighbor, offset);
            anchorItem = null;
        }

        // draggedWidget is static and shared by every instance. It is cleared at the end of this
        // block even when no drag was active, so a later release never drops it again.
        if (draggedWidget != null && button == 0) {
            if (dragActive) {
                Iterator<OffsetPoint> it = pendingDrops.iterator();
                while (it.hasNext()) {
                    OffsetPoint entry = it.next();
                    Node3 target = NodeLocator.findNodeAt(mouseX, mouseY, offset);
                    // An entry moves only when the cursor is over a real node that differs from
                    // the one its widget already sits on. Its stored position is the cursor minus
                    // the widget's offset; for example, a cursor at 150 with offsetX 20 gives posX
                    // 130.
                    if (target != Node3.NONE
                            && target != entry.widget.node
                            && dragActive) {
                        reposition(entry.widget, target, offset);
                        entry.posX = mouseX - entry.widget.offsetX;
                        entry.posY = mouseY - entry.widget.offsetY;
                    }
                }

                // This check keeps one entry per widget, so releasing the same widget twice does
                // not add a duplicate.
                if (findPendingDrop(draggedWidget) == null) {
                    // This runs before offsetX and offsetY are read for the new entry's position.
                    draggedWidget.computePosition(offset, true);
                    pendingDrops.add(new OffsetPoint(
                            draggedWidget,
                            mouseX - draggedWidget.offsetX,
                            mouseY - draggedWidget.offsetY));
                }

                // The effect plays only for an active drag, not for every button-0 release.
                GameClient.getInstance().effectQueue
                        .enqueue(Particle3.createScaled(
                                new AssetPath(StringTable2.stringTable[440]), 1.0F));
            }
            draggedWidget = null;
        }
    }

    // Either restores the panel's stored position, or centers it on the given width and makes it the drag target.
    private void togglePanel(UiPanel panel, boolean reset, int screenWidth) {
        // Reset also clears the static clickHandled flag, which every instance shares.
        if (reset) {
            panel.x = panel.defaultX;
            clickHandled = false;
            this.dragTarget = null;
            return;
        }
        // The panel's left edge sits 185 left of centre; a width of 800 gives x = 215.
        panel.x = screenWidth / 2 - 185;
        activeSlot = null;
        this.dragTarget = panel;
    }

    @Override
    public final void onClose() {
        // Key repeat is switched off when the screen closes.
        Keyboard.enableRepeatEvents(false);
        this.game.chunkQueue.clear();
    }
}
