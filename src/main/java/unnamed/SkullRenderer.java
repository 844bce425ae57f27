/*
 * Draws skull blocks with OpenGL. renderTileEntityAt turns a skull entity's rotation and type into
 * arguments for renderSkull. renderSkull binds a texture for the skull type and places the model
 * on the floor or against a wall. It then renders the model at one-sixteenth scale. setWorldObj
 * also stores the renderer in the static instance field.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.util.Map;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class
SkullRenderer extends
        BlockEntityRenderer {

    /**
     * Assigned by setWorldObj to the most recent renderer; it stays null until that method runs.
     */
    public static SkullRenderer instance;
    private static ResourceLocation
            humanTexture = new ResourceLocation(
                LocalizedStrings.strings[557]);
    private static ResourceLocation skeletonTexture =
            new ResourceLocation(
                    LocalizedStrings.strings[558]);
    private static ResourceLocation witherTexture =
            new ResourceLocation(
                    LocalizedStrings.strings[559]);
    private static ResourceLocation creeperTexture =
            new ResourceLocation(
                    LocalizedStrings.strings[560]);

    /**
     * Type 2 renders with humanoidModel; every other type uses skullModel.
     */
    private LengthCounter
            skullModel = new LengthCounter(0, 0, 64, 32),
            humanoidModel = new LengthCounter(0, 0, 64, 64);
    private LabelWidget tileEntity;
    private ArrayIterator skullTexture;
    private SkullOwnerRef ownerEntity;
    private ClusterGenerator2 skullType;
    private ModelHolder3 modelHolder;

    public final void
    renderSkull(float posX, float posY, float posZ, int rotation, float angle, int skull_type, GameProfile profile)
    {
        LengthCounter LengthCounter = this.skullModel;

        // Type 3 uses the profile's skin when the texture cache reports one and otherwise the
        // default skin; unknown types fall back to humanTexture.
        switch (skull_type)
        {
            case 1:
                this.bindTexture(skeletonTexture);
                break;
            case 2:
                this.bindTexture(witherTexture);
                LengthCounter = this.humanoidModel;
                break;
            case 3:
                ResourceLocation resourcelocation = AbstractSkinPlayer.defaultSkin;

                if (profile != null)
                {
                    GameClient minecraft = GameClient.getInstance();
                    Map<Type, MinecraftProfileTexture> map = minecraft.textureCache.getTextures(profile);

                    if (map.containsKey(Type.SKIN))
                    {
                        resourcelocation = minecraft.textureCache.loadTexture(map.get(Type.SKIN), Type.SKIN, null);
                    }
                }

                this.bindTexture(resourcelocation);
                break;
            case 4:
                this.bindTexture(creeperTexture);
                break;
            default:
                this.bindTexture(humanTexture);
        }

        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        float offset = 0.25F;

        // Rotation 1 stands the skull centred on the floor and keeps the caller's angle. Rotations
        // 2 to 5 move it 0.24 from the centre toward one wall and raise it by offset; all of them
        // except 2 replace angle with a fixed facing. Any other value gets the case-5 placement.
        switch (rotation)
        {
            case 2:
                GL11.glTranslatef(posX + 0.5F, posY + offset, posZ + 0.74F);
                break;
            case 3:
                GL11.glTranslatef(posX + 0.5F, posY + offset, posZ + 0.26F);
                angle = 180.0F;
                break;
            case 4:
                GL11.glTranslatef(posX + 0.74F, posY + offset, posZ + 0.5F);
                angle = 270.0F;
                break;
            case 5:
            default:
                GL11.glTranslatef(posX + 0.26F, posY + offset, posZ + 0.5F);
                angle = 90.0F;
                break;
            case 1:
                GL11.glTranslatef(posX + 0.5F, posY, posZ + 0.5F);
        }

        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Negating x and y flips the model; the scale passed below, 0.0625, is one sixteenth.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        float scale = 0.0625F;
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        LengthCounter.renderItem(null, 0.0F, 0.0F, 0.0F, angle, 0.0F, scale);
        GL11.glPopMatrix();
    }

    @Override
    public final void
    setWorldObj(RenderManager renderManager)
    {
        super.setWorldObj(renderManager);
        instance = this;
    }

    @Override
    public final void
    renderTileEntityAt(BlockEntity blockEntity, double x, double y, double z, float partialTicks)
    {
        SkullTileEntity tileentityskull = (SkullTileEntity)blockEntity;
        Launcher turret = Launcher.getInstance();

        // Skulls are drawn only while rotatorState is not ready.
        if (!turret.settings.rotatorState.isReady())
        {
            // Only the low three bits of getRotation choose the placement. The rotation field is
            // counted in sixteenths of a turn, so a value of 4 gives 4 × 360 / 16 = 90 degrees.
            this.renderSkull((float)x, (float)y, (float)z, (tileentityskull.getRotation() & 7), (float)(tileentityskull.rotation * 360) / 16.0F, tileentityskull.skullType, tileentityskull.profile);
        }
    }
}
