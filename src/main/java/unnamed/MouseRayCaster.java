/*
 * Unprojects a point of the viewport into the scene and uses it to pick a block near the player's
 * eye. updateLookVector reads GL state, stores the unprojected point in the static picked offsets
 * and derives look values from yaw and pitch. pickBlock adds those offsets to the interpolated eye
 * position and returns the block there. pickBlock only sees what updateLookVector last stored, and
 * until the first call the offsets are 0.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public final class MouseRayCaster
{
    public static Block pickBlock(final World world, final LivingEntity entity, final float partialTicks)
    {
        // Interpolates between ticks: prevPosX 10, posX 12 and partialTicks 0.25 give 10.5. Eye
        // height is added to y only.
        final double player_x = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        final double player_y = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks + entity.getEyeHeight();
        final double player_z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;

        // With offsets still 0, this is the eye position itself.
        final Vec3 actual = Vec3.of(player_x + MouseRayCaster.pickedX, player_y + MouseRayCaster.pickedY, player_z + MouseRayCaster.pickedZ);
        final BlockPos4 pos = new BlockPos4(actual); // <-- "Pos" here is the block position.

        Block block = world.getBlockState(pos.posX, pos.posY, pos.posZ);

        // In a replaceable block, a point high enough inside counts as the block above. With posY
        // 64 and layer_top_y 0.25 the threshold is 64.75, so y 64.8 returns the block at 65.
        if (block.mapColor.isReplaceable())
        {
            final float layer_top_y = SnowLayer.layerHeight(world.getBlockMetadata(pos.posX, pos.posY, pos.posZ)) - 0.11111111F;

            if (actual.y >= pos.posY + 1 - layer_top_y)
            {
                block = world.getBlockState(pos.posX, pos.posY + 1, pos.posZ);
            }
        }

        return block;
    }

    public static void updateLookVector(final AbstractPlayer player)
    {
        // Fills the shared buffers, which gluUnProject then takes as modelview, projection and
        // viewport; this needs a current GL context holding the intended matrices.
        GL11.glGetFloat(2982, MouseRayCaster.modelviewBuffer);
        GL11.glGetFloat(2983, MouseRayCaster.projectionBuffer);
        GL11.glGetInteger(2978, MouseRayCaster.viewportBuffer);

        // Integer division turns viewport 0, 0, 854, 480 into window point 427, 240 at depth 0;
        // the object-space result lands in pickedBuffer.
        GLU.gluUnProject(
            (MouseRayCaster.viewportBuffer.get(0) + MouseRayCaster.viewportBuffer.get(2)) / 2,
            (MouseRayCaster.viewportBuffer.get(1) + MouseRayCaster.viewportBuffer.get(3)) / 2,
            0.0F,
            MouseRayCaster.modelviewBuffer,
            MouseRayCaster.projectionBuffer,
            MouseRayCaster.viewportBuffer,
            MouseRayCaster.pickedBuffer
        );

        MouseRayCaster.pickedX = MouseRayCaster.pickedBuffer.get(0);
        MouseRayCaster.pickedY = MouseRayCaster.pickedBuffer.get(1);
        MouseRayCaster.pickedZ = MouseRayCaster.pickedBuffer.get(2);

        // While the current screen is a BaseScreen, the player's own rotation is used; otherwise
        // the render dispatcher's yaw and pitch are used.
        final float yaw = GameClient.getInstance().guiScreen instanceof BaseScreen
            ? player.rotationYaw
            : EntityRenderDispatcher.instance.renderYaw;

        final float pitch = GameClient.getInstance().guiScreen instanceof BaseScreen
            ? player.rotationPitch
            : EntityRenderDispatcher.instance.renderPitch;

        // sinYaw is set from MathHelper.cos of the pitch and cosPitch from fastSinRaw of the
        // pitch, each in radians, so 90 degrees becomes π / 2.
        MouseRayCaster.sinYaw = MathHelper.cos(pitch * (float)Math.PI / 180F);
        MouseRayCaster.cosPitch = MathHelper.fastSinRaw(pitch * (float)Math.PI / 180F);

        // lookX scales the yaw sine term by -cosPitch and lookZ scales it by sinYaw, while lookY
        // depends on yaw alone.
        MouseRayCaster.lookX = -MouseRayCaster.cosPitch * MathHelper.fastSinRaw(yaw * (float)Math.PI / 180F);
        MouseRayCaster.lookY = MathHelper.cos(yaw * (float)Math.PI / 180F);
        MouseRayCaster.lookZ = MouseRayCaster.sinYaw * MathHelper.fastSinRaw(yaw * (float)Math.PI / 180F);
    }

    private MagmaCubeEntity slime;
    private ModelHolder modelHolder;
    private ModelCache modelCache;

    private DistanceComparator comparator;
    private ArraySwapper arraySwapper;

    private static IntBuffer viewportBuffer    = BufferUtil.createIntBuffer(16);
    private static FloatBuffer modelviewBuffer   = BufferUtil.createFloatBuffer(16);
    private static FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
    private static FloatBuffer pickedBuffer = BufferUtil.createFloatBuffer(3);

    public static float lookX;
    public static float lookY;
    public static float lookZ;
    public static float sinYaw;
    public static float cosPitch;

    public static float pickedX;
    public static float pickedY;
    public static float pickedZ;

}
