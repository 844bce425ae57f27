/*
 * Lays out an editor screen for arranging widgets, holding a list of placed sprites that each wrap
 * a target widget, plus a list of all widgets. moveElements shifts the placed targets vertically,
 * and isMouseOverElement hit-tests the pointer against the widgets' bounds. drawSelectionHighlight
 * draws snapping guides while the static finalizeButton is being placed. clampSlotX keeps a
 * horizontal slot inside the screen margins. Every geometric test multiplies
 * computePosition(source, true) by getScale(), so all comparisons are in screen units.
 */
package unnamed;
import java.util.List;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class SpriteEditor extends GuiScreenHandler {

    // ==================== Instance Fields ====================
    private List<PlacedSprite> pendingDrops;
    /**
     * Every widget on the screen; it serves both as the set tested for hovering and as the set of
     * references the dragged widget can snap to.
     */
    private List<Widget2> elements;

    public ButtonMenu contentPanel;
    public MenuButton4 pressedZone;

    private int mode;

    // ==================== Static State ====================
    private static Widget2 finalizeButton;

    // The per-frame step of an animation that moves speed units a second (EditorScreen.getDelta),
    // under the names the overlay's rows call it by.
    public static float scrollStep(float speed) {
        return EditorScreen.getDelta(speed);
    }

    public static float computeStep(float speed) {
        return EditorScreen.getDelta(speed);
    }

    // ==================== Transform Operations ====================

    private void moveElements(float deltaY) {
        // Only the vertical offset changes; each target's x offset is passed back unchanged.
        for (PlacedSprite placed : this.pendingDrops) {
            placed.target.setPosition(placed.target.offsetX, placed.target.offsetY + deltaY);
        }
    }

    // ==================== Hit Testing ====================

    private boolean isMouseOverElement(ZoomScaler source, int mouseX, int mouseY) {
        boolean hovered = false;
        for (Widget2 element : this.elements) {
            // A widget with a null alignment never counts as hovered and is not positioned.
            if (element.alignment == null) {
                continue;
            }
            float[] position = element.computePosition(source, true);
            // The comparisons are strict, so the edges themselves are outside. For example, with
            // position (10, 20), width 30, height 10 and scale 2, the pointer must lie in x 20..80
            // and y 40..60, exclusive.
            boolean inside = mouseX > position[0] * element.getScale() && mouseX < (position[0] + element.width) * element.getScale() && mouseY > position[1] * element.getScale() && mouseY < (position[1] + element.height) * element.getScale();
            // The loop does not stop at the first hit; the result is true if any aligned widget
            // contains the pointer.
            hovered = hovered || inside;
        }
        return hovered;
    }

    // ==================== Rendering ====================

    // Draws snapping guides for the dragged element against the screen centre and the edges of other elements.
    private void drawSelectionHighlight(ZoomScaler source) {
        // Guides are drawn only while mouse button 1 is up and a finalizeButton has been set.
        if (!Mouse.isButtonDown(1) && SpriteEditor.finalizeButton != null) {
            for (PlacedSprite placed : this.pendingDrops) {
                // Guides apply only to the pending drop whose target is finalizeButton, and only
                // while the healthBarSetting's content is true.
                if (placed.target == SpriteEditor.finalizeButton && Launcher.getInstance().settings.healthBarSetting.content) {
                    Widget2 lockedElement = null;
                    for (Widget2 element : this.elements) {
                        float[] targetPos = placed.target.computePosition(source, true);
                        // This is the signed distance from the screen centre to the target's
                        // scaled centre. For example, with screenWidth 200, target x 90, width 20
                        // and scale 1, it is 100 - (90 + 10) = 0, which draws the vertical centre
                        // line.
                        float centerOffsetX = screenWidth / 2 - (targetPos[0] + placed.target.width / 2.0F) * placed.target.getScale();
                        float centerOffsetY = screenHeight / 2 - (targetPos[1] + placed.target.height / 2.0F) * placed.target.getScale();
                        // The snap tolerance comes from the zoomSetting's content, and each match
                        // below is inclusive at both ends (-threshold..threshold).
                        float threshold = Launcher.getInstance().settings.zoomSetting.content;
                        if (centerOffsetY >= -threshold && centerOffsetY <= threshold) {
                            Draw.drawQuad(0.0, screenHeight / 2 - 0.25F, screenWidth, screenHeight / 2 + 0.25F, 0.0, -3596854);
                        }
                        if (centerOffsetX >= -threshold && centerOffsetX <= threshold) {
                            Draw.drawQuad(screenWidth / 2 - 0.25F, 0.0, screenWidth / 2 + 0.25F, screenHeight, 0.0, -3596854);
                        }
                        // Only widgets for which findSprite returns null are used as snap
                        // references.
                        if (findSprite(element) == null) {
                            if (element.alignment != null) {
                                // The reference must be visible, be enabled or active, and not be
                                // the modules' finalizeButton.
                                if (element.visible && element != Launcher.getInstance().modules.finalizeButton
                                        && (element.enabled || element.isActive())
                                        && (lockedElement == null || lockedElement == element)) {
                                    float[] elementPos = element.computePosition(source, true);
                                    boolean snapped = false;
                                    // These are eight signed gaps between an edge of the reference
                                    // and an edge of the target, both scaled. For example, a
                                    // reference x of 50 against a target x of 51 at scale 1 gives
                                    // leftToLeft = -1, which is within a threshold of 2.
                                    float leftToLeft = elementPos[0] * element.getScale() - targetPos[0] * placed.target.getScale();
                                    float rightToRight = (elementPos[0] + element.width) * element.getScale() - (targetPos[0] + placed.target.width) * placed.target.getScale();
                                    float rightToLeft = (elementPos[0] + element.width) * element.getScale() - targetPos[0] * placed.target.getScale();
                                    float leftToRight = elementPos[0] * element.getScale() - (targetPos[0] + placed.target.width) * placed.target.getScale();
                                    float topToTop = elementPos[1] * element.getScale() - targetPos[1] * placed.target.getScale();
                                    float bottomToBottom = (elementPos[1] + element.height) * element.getScale() - (targetPos[1] + placed.target.height) * placed.target.getScale();
                                    float bottomToTop = (elementPos[1] + element.height) * element.getScale() - targetPos[1] * placed.target.getScale();
                                    float topToBottom = elementPos[1] * element.getScale() - (targetPos[1] + placed.target.height) * placed.target.getScale();
                                    // Each match draws a half-unit-wide guide across the whole
                                    // screen at the reference widget's edge. Both left-edge
                                    // matches mark the reference's left edge, on opposite sides of
                                    // it.
                                    if (leftToLeft >= -threshold && leftToLeft <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(elementPos[0] * element.getScale() - 0.5F, 0.0, elementPos[0] * element.getScale(), screenHeight, 0.0, -3596854);
                                    }
                                    if (rightToRight >= -threshold && rightToRight <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad((elementPos[0] + element.width) * element.getScale(), 0.0, (elementPos[0] + element.width) * element.getScale() + 0.5F, screenHeight, 0.0, -3596854);
                                    }
                                    if (leftToRight >= -threshold && leftToRight <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(elementPos[0] * element.getScale(), 0.0, elementPos[0] * element.getScale() + 0.5F, screenHeight, 0.0, -3596854);
                                    }
                                    if (rightToLeft >= -threshold && rightToLeft <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad((elementPos[0] + element.width) * element.getScale(), 0.0, (elementPos[0] + element.width) * element.getScale() + 0.5F, screenHeight, 0.0, -3596854);
                                    }
                                    // The horizontal guides mirror the vertical ones, spanning the
                                    // full screen width at the reference's top or bottom edge.
                                    if (topToTop >= -threshold && topToTop <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(0.0, elementPos[1] * element.getScale(), screenWidth, elementPos[1] * element.getScale() + 0.5F, 0.0, -3596854);
                                    }
                                    if (bottomToBottom >= -threshold && bottomToBottom <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(0.0, (elementPos[1] + element.height) * element.getScale(), screenWidth, (elementPos[1] + element.height) * element.getScale() + 0.5F, 0.0, -3596854);
                                    }
                                    if (topToBottom >= -threshold && topToBottom <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(0.0, elementPos[1] * element.getScale(), screenWidth, elementPos[1] * element.getScale() + 0.5F, 0.0, -3596854);
                                    }
                                    if (bottomToTop >= -threshold && bottomToTop <= threshold) {
                                        snapped = true;
                                        Draw.drawQuad(0.0, (elementPos[1] + element.height) * element.getScale() - 0.5F, screenWidth, (elementPos[1] + element.height) * element.getScale(), 0.0, -3596854);
                                    }
                                    // A matched reference is outlined in its own transform. The
                                    // push and pop keep applyTransform from affecting later draws.
                                    if (snapped) {
                                        GL11.glPushMatrix();
                                        element.applyTransform(source);
                                        Gui.drawBorderedRect(0.0F, 0.0F, element.width, element.height, 0.5F, 0, 449387978);
                                        GL11.glPopMatrix();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an x offset, relative to the element's scaled left edge, that keeps a slot of
     * slotWidth at least 2 units inside both screen edges.
     */
    private float clampSlotX(Widget2 element, float x, float[] position, int slotWidth) {
        float clampedX = x;
        // For example, with position 10, scale 1 and x -15, the absolute left edge is -5, which is
        // below 2, so clampedX becomes -8 and the slot's left edge lands at 2.
        if (x + position[0] * element.getScale() < 2.0f) {
            clampedX = -position[0] * element.getScale() + 2.0f;
        } else if (clampedX + position[0] * element.getScale() + slotWidth > screenWidth - 2.0f) {
            clampedX = screenWidth - position[0] * element.getScale() - slotWidth - 2.0f;
        }
        return clampedX;
    }

}
