package unnamed;
import java.awt.Rectangle;
import java.util.List;

public final class EditorScreen extends GuiScreenHandler {
    private int idleTicks;
    private static Widget2 fontRenderer9;
    private List<OffsetPoint> pendingDrops;
    private List<Widget2> elements;
    private int dragStartY;
    private int dragStartX;
    private List<SampleSeries> animations;
    private List<SampleSeries> undoHistory;
    public ScrollBarWidget draggingSlot;
    
    /**
     * Divides the scale among instanceCount + 1 slots but never returns less than 1. A scale of 6
     * with two instances gives 2, and a scale of 2 gives 1.
     */
    public static float scaleForSlots(float scale) {
        return Math.max(scale / (GameClient.instanceCount + 1), 1);
    }

    /**
     * Moves every pending element by the same horizontal amount and leaves its vertical offset
     * unchanged.
     */
    private void shiftElements(float offsetX) {
        for (OffsetPoint entry : pendingDrops) {
            entry.target
                    .setOffset(entry.target.offsetX + offsetX, entry.target.offsetY);
        }
    }

    /**
     * Orders widgets by their distance from fontRenderer9, farther first. It returns -1 when left
     * is farther and 1 when left is closer or equally far. Pairs involving fontRenderer9 or an
     * unaligned widget compare as equal, and so does any exception while measuring.
     */
    public final int compareWidgets(ZoomScaler ZoomScaler, Widget2 left,
                                     Widget2 right) {
        if (left == fontRenderer9
                || right == fontRenderer9
                || left.alignment == null
                || right.alignment == null) {
            return 0;
        }
        float[] leftPt = left
                .computePosition(ZoomScaler, true);
        float[] rightPt = right
                .computePosition(ZoomScaler, true);
        float[] centerPt = fontRenderer9
                .computePosition(ZoomScaler, true);
        Rectangle leftRect = new Rectangle((int) (leftPt[0] * left.getScale()),
                (int) (leftPt[1] * left.getScale()),
                (int) (left.height * left.getScale()),
                (int) (left.width * left.getScale()));
        Rectangle rightRect = new Rectangle(
                (int) (rightPt[0] * right.getScale()),
                (int) (rightPt[1] * right.getScale()),
                (int) (right.height * right.getScale()),
                (int) (right.width * right.getScale()));
        Rectangle centerRect = new Rectangle((int) (centerPt[0]
                * fontRenderer9.getScale()),
                (int) (centerPt[1] * fontRenderer9.getScale()),
                (int) (fontRenderer9.width
                        * fontRenderer9.getScale()),
                (int) (fontRenderer9.height
                        * fontRenderer9.getScale()));
        try {
            if (rectDistanceSq(leftRect, centerRect) > rectDistanceSq(
                    rightRect, centerRect)) {
                return -1;
            }
        } catch (Exception e) {
            return 0;
        }
        return 1;
    }

    /**
     * Matches by identity rather than equals, and returns null when the widget has no pending
     * drop.
     */
    private OffsetPoint findPendingDrop(Widget2 widget) {
        for (OffsetPoint entry : pendingDrops) {
            if (widget == entry.target) {
                return entry;
            }
        }
        return null;
    }

    // Key codes are LWJGL keyboard codes.
    @Override
    public final void handleCharTyped(char ch, int keyCode) {
        if (keyCode == 1) {
            Launcher.getInstance().setupDisplayMode
                    .getSettings();
        }
        super.handleCharTyped(ch, keyCode);
        // Ctrl+A selects visible, aligned elements. The lookup stops an element from being added
        // twice.
        if (keyCode == 30 && isCtrlDown()) {
            for (Widget2 element : this.elements) {
                if (element.visible
                        && element.alignment != null
                        && findPendingDrop(element) == null) {
                    pendingDrops.add(new OffsetPoint(element, dragStartX - element.offsetX * element.getScale(),
                             dragStartY - element.offsetY * element.getScale()));
                }
            }
        }
        if (keyCode == 45 && isCtrlDown()) {
            for (Widget2 element : this.elements) {
                if (findPendingDrop(element) != null) {
                    element.updateVisibility(false);
                }
            }
        }
        if (keyCode == 19 && isCtrlDown()) {
            for (Widget2 element : this.elements) {
                if (findPendingDrop(element) != null) {
                    element.headerElement.setValue(
                            (Float) 1f, true);
                }
            }
        }
        // Ctrl+Z and Ctrl+Y move one snapshot between animations and undoHistory. Each move
        // restores the alignment, offset and header value of every label. The minValues,
        // maxValues, entries and averages lists must each be at least as long as labels.
        if (keyCode == 44 && isCtrlDown()) {
            if (!animations.isEmpty()) {
                int lastIndex = animations.size() - 1;
                SampleSeries entry = animations
                        .get(animations.size() - 1);
                for (int i = 0; i < entry.labels.size(); i++) {
                    Widget2 element = entry.labels
                            .get(i);
                    float x = entry.minValues.get(i).floatValue();
                    float y = entry.maxValues.get(i).floatValue();
                    Node3 node = entry.entries.get(i);
                    Float tmp = (Float) entry.averages.get(i);
                    element.applyAlignment(node);
                    element.setOffset(x, y);
                    element.headerElement.setValue(tmp, true);
                }
                // The oldest entry is dropped only when the list already holds more than 50, so it
                // can reach 52 entries after the add.
                if (undoHistory.size() > 50) {
                    undoHistory.remove(0);
                }
                undoHistory.add(entry);
                animations.remove(lastIndex);
            }
        } else if (keyCode == 21 && isCtrlDown()) {
            if (!undoHistory.isEmpty()) {
                int lastIndex = undoHistory.size() - 1;
                SampleSeries entry = undoHistory
                        .get(undoHistory.size() - 1);
                for (int i = 0; i < entry.labels.size(); i++) {
                    Widget2 element = entry.labels
                            .get(i);
                    float x = entry.minValues.get(i).floatValue();
                    float y = entry.maxValues.get(i).floatValue();
                    Node3 node = entry.entries.get(i);
                    Float tmp = (Float) entry.averages.get(i);
                    element.applyAlignment(node);
                    element.setOffset(x, y);
                    element.headerElement.setValue(tmp, true);
                }
                if (animations.size() > 50) {
                    animations.remove(0);
                }
                animations.add(entry);
                undoHistory.remove(lastIndex);
            }
        } else {
            // Every other key, including Ctrl+A, Ctrl+X and Ctrl+R, resets idleTicks and reaches
            // the nudge below. Only the arrow codes change offsets.
            idleTicks = 0;
            for (OffsetPoint entry : pendingDrops) {
                if (entry.target == null) {
                    continue;
                }
                float amount = 1f;
                if (isCtrlDown() && isShiftDown()) {
                    // Fine steps shrink as the GUI scale grows. At GUI scale 2, Ctrl+Shift moves
                    // 0.125 and Shift moves 0.25, while Ctrl always moves 4.
                    amount = (1f / Launcher.getGuiScale()) / 4;
                } else if (isCtrlDown()) {
                    amount = 4;
                } else if (isShiftDown()) {
                    amount = (1f / Launcher.getGuiScale()) / 2;
                }
                // Arrow keys nudge the selected elements.
                switch (keyCode) {
                    case 203:
                        entry.target
                                .setOffset(entry.target.offsetX - amount, entry.target.offsetY);
                        break;
                    case 205:
                        entry.target
                                .setOffset(entry.target.offsetX + amount, entry.target.offsetY);
                        break;
                    case 200:
                        entry.target
                                .setOffset(entry.target.offsetX, entry.target.offsetY - amount);
                        break;
                    case 208:
                        entry.target
                                .setOffset(entry.target.offsetX, entry.target.offsetY + amount);
                        break;
                }
            }
        }
    }



}
