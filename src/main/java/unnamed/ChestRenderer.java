/*
 * Draws a chest block entity with OpenGL, as a single chest or as one half of a double chest. Each
 * call first brings the render mode and neighbour links up to date if the chest is animating, and
 * draws nothing for a half that has a north or west neighbour. It then binds a texture chosen by
 * owner id and by the date seen at construction, and sets up a matrix that is centred and turned
 * by a yaw taken from the mode. Last, it eases the interpolated lid angle, sets the lid rotation
 * on the model and restores the GL state.
 */
package unnamed;

import java.util.Calendar;

import org.lwjgl.opengl.GL11;

public final class ChestRenderer extends TileEntityRendererBase {

    @Override
    public final void renderChestAt(BlockEntity entity, double x, double y, double z, float t)
    {
        ChestState chest = (ChestState)entity;
        int mode = 0;
        // When the mode is 0, the block may set it through animate, so the mode is read a second
        // time after that call.
        if (chest.isAnimating() == true) {
            Block block = chest.getBlock();
            mode = chest.getRenderMode();
            if ((block instanceof ChestBlock) && mode == 0) {
                ChestBlock an = (ChestBlock)block;
                an.animate(chest.world, chest.x, chest.y, chest.z);
                mode = chest.getRenderMode();
            }
            chest.linkNeighbors();
        }

        // A double chest has one half with no north or west neighbour, so the pair is drawn once
        // by that half.
        if (chest.northNeighbor != null || chest.westNeighbor != null)
            return;
        ChestModelBase model;
        // A lone chest uses lidModel; a chest with an east or south neighbour uses bodyModel.
        // Owner id 1 picks the first texture before the seasonal check.
        if (chest.eastNeighbor == null && chest.southNeighbor == null) {
            model = lidModel;
            if (chest.getOwnerId() == 1)
                bindTexture(normalSingleTexture);
            else if (isChristmas)
                bindTexture(christmasSingleTexture);
            else
                bindTexture(trappedSingleTexture);
        } else {
            model = bodyModel;
            if (chest.getOwnerId() == 1)
                bindTexture(normalLeftTexture);
            else if (isChristmas)
                bindTexture(christmasLeftTexture);
            else
                bindTexture(trappedLeftTexture);
        }

        GL11.glPushMatrix();
        // GL_RESCALE_NORMAL
        GL11.glEnable(32826);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Moves to the block's corner and flips the Y and Z axes to fit the model's space, then
        // moves to the block centre so the rotation turns about it.
        GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
        GL11.glScalef(1.0F, -1F, -1F);
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        // Modes 2, 3, 4 and 5 give yaws of 180, 0, 90 and -90; any other mode keeps 0.
        int yaw = 0;
        if (mode == 2)
            yaw = 180;
        if (mode == 3)
            yaw = 0;
        if (mode == 4)
            yaw = 90;
        if (mode == 5)
            yaw = -90;

        // For a double chest these shifts move the origin so that the wider model still covers
        // both blocks after the rotation.
        if (mode == 2 && chest.eastNeighbor != null)
            GL11.glTranslatef(1.0F, 0.0F, 0.0F);

        if (mode == 5 && chest.southNeighbor != null)
            GL11.glTranslatef(0.0F, 0.0F, -1F);

        GL11.glRotatef(yaw, 0.0F, 1.0F, 0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        // Interpolates between ticks: prevLidAngle 0.2, lidAngle 0.6 and t 0.5 give 0.4.
        float angle = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * t;
        if (chest.northNeighbor != null)
        {
            float an = chest.northNeighbor.prevLidAngle + (chest.northNeighbor.lidAngle - chest.northNeighbor.prevLidAngle) * t;
            if (an > angle)
                angle = an;
        }
        if (chest.westNeighbor != null)
        {
            float an = chest.westNeighbor.prevLidAngle + (chest.westNeighbor.lidAngle - chest.westNeighbor.prevLidAngle) * t;
            if (an > angle)
                angle = an;
        }
        // Ease-out curve: an angle of 0.5 becomes 1 - 0.5³ = 0.875, which sets hood.rotateAngleX
        // to about -0.875 × π/2 radians.
        angle = 1.0F - angle;
        angle = 1.0F - angle * angle * angle;
        model.hood.rotateAngleX = -((angle * 3.1415927F) / 2.0F);
        model.renderAll();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        // The colour is set back to white after the pop, since the matrix pop does not restore
        // colour.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public ChestRenderer()
    {
        lidModel = new ChestModelBase();
        Calendar calendar = Calendar.getInstance();

        // Calendar field 2 is MONTH, counted from zero, and field 5 is DAY_OF_MONTH, so this
        // matches December 24 to 26 at the time of construction.
        if (calendar.get(2) + 1 == 12 && calendar.get(5) >= 24 && calendar.get(5) <= 26)
            isChristmas = true;
    }

    private ChestViewer viewer;
    private ChestTracker tracker;
    private ChestModelBase bodyModel = new ChestModel();
    private ChestConnector neighborChest;
    private ChestModelBase lidModel;

    private boolean isChristmas;

    private static ResourceLocation normalSingleTexture;
    private static ResourceLocation christmasSingleTexture;
    private static ResourceLocation trappedSingleTexture;

    private static ResourceLocation normalLeftTexture;
    private static ResourceLocation christmasLeftTexture;
    private static ResourceLocation trappedLeftTexture;

    static {
        normalSingleTexture = new ResourceLocation(CommonStrings.literals[356]);
        christmasSingleTexture = new ResourceLocation(CommonStrings.literals[357]);
        trappedSingleTexture = new ResourceLocation(CommonStrings.literals[358]);

        normalLeftTexture = new ResourceLocation(CommonStrings.literals[359]);
        christmasLeftTexture = new ResourceLocation(CommonStrings.literals[360]);
        trappedLeftTexture = new ResourceLocation(CommonStrings.literals[361]);
    }
}
