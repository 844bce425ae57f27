/*
 * Wraps a WrappedSlot built from the constructor arguments and draws textured rectangles through
 * Gui. setVisible, setRotationPoint, onRelease and render do nothing in this class.
 */
package unnamed;

public class ModelPart {

    private ModelTransform transform;

    public int getChildCount(boolean flag) {
        // The count comes straight from the slot's getSuperWidth.
        return this.cubeList.getSuperWidth(flag);
    }

    public WrappedSlot cubeList;
    private BlockModelStore store;

    public static void renderCube(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        // z goes in as the texture u. The other arguments are fixed: v 66 and a 4 by 20 size.
        Gui.drawTexturedModalRect(x, y, z, 66.0F, 4, 20);
    }

    public void setVisible(int value) {
    }

    public ModelPart(int x, int y, int z, String identifier) {
        this.cubeList = new WrappedSlot(this, x, y, z, identifier);
    }

    public void setRotationPoint(int value) {
    }

    /** Draws a piece of the bound texture (u, v) at x, y. */
    public final void drawPart(int x, int y, int u, int v, int width, int height) {
        Gui.drawTexturedModalRect((float)x, (float)y, (float)u, (float)v, width, height);
    }

    /** The mouse was released over the part's button. */
    public void onRelease() {
    }

    public ModelPart(int x, int y, int z, int width, int height, String identifier) {
        // Unlike the four-argument constructor, this one passes width and height on to the slot.
        this.cubeList = new WrappedSlot(this, x, y, z, identifier, width, height);
    }

    public void render() {
    }
}
