package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws a sign block entity: the board model, then its text lines. The tail box is drawn only for
 * the standing variant.
 */
public final class SignRenderer extends TileEntityRendererBase {
    private ArmorModel model;
    private static ResourceLocation TEXTURE = new ResourceLocation(ProtocolKeys.strings[263]);

    public SignRenderer() {
        this.model = new ArmorModel();
    }

    @Override
    public final void render(BlockEntity entityIn, double x, double y, double z, float partialTicks) {
        SignTextBlockEntity signglassmcpe = (SignTextBlockEntity) entityIn;
        double x2 = z;
        double x3 = y;
        double x4 = x;
        SignTextBlockEntity signGlassMcpe = signglassmcpe;
        SignRenderer signRenderer = this;
        Block block = signGlassMcpe.getBlockType();
        float f1 = 0.0f;
        GL11.glPushMatrix();
        
        if (block == Blocks.standingSign) {
            GL11.glTranslatef(((float)x4 + 0.5f), ((float)x3 + 0.5f), ((float)x2 + 0.5f));
            // Metadata 0..15 becomes 22.5 degree steps, e.g. metadata 4 gives 4 * 360 / 16 = 90
            // degrees.
            float f3 = signGlassMcpe.getBlockMetadata() * 360 / 16.0f;
            GL11.glRotatef(-f3, 0.0f, 1.0f, 0.0f);
            signRenderer.model.tailBox.showModel = true;
        } else {
            int l = signGlassMcpe.getBlockMetadata();

            // Wall variant: metadata 2, 4 and 5 give 180, 90 and -90 degrees; any other value
            // keeps 0.
            if (l == 2) {
                f1 = 180.0f;
            }

            if (l == 4) {
                f1 = 90.0f;
            }

            if (l == 5) {
                f1 = -90.0f;
            }

            GL11.glTranslatef(((float)x4 + 0.5f), ((float)x3 + 0.5f), ((float)x2 + 0.5f));
            GL11.glRotatef(-f1, 0.0f, 1.0f, 0.0f);
            // In the rotated frame, moves the board 0.3125 down and 0.4375 back from the block
            // centre.
            GL11.glTranslatef(0.0f, -0.3125f, -0.4375f);
            signRenderer.model.tailBox.showModel = false;
        }

        signRenderer.bindTexture(TEXTURE);
        // The inner push keeps the model's flipped scale out of the text transform below.
        GL11.glPushMatrix();
        GL11.glScalef(0.6666667f, -0.6666667f, -0.6666667f);
        signRenderer.model.mainBox.render(0.0625f);
        signRenderer.model.tailBox.render(0.0625f);
        GL11.glPopMatrix();
        SignRenderer timeSignRenderer = signRenderer;
        FontRenderer fontrenderer = timeSignRenderer.renderManager.partialTick;
        GL11.glTranslatef(0.0f, 0.33333334f, 0.046666667f);
        GL11.glScalef(0.011111112f, -0.011111112f, 0.011111112f);
        GL11.glNormal3f(0.0f, 0.0f, -0.011111112f);
        // Text goes in without depth writes so glyph quads do not hide one another; line 76 must
        // restore them.
        GL11.glDepthMask(false);

        for (int j = 0; j < signGlassMcpe.frameNames.length; ++j) {
            String s = signGlassMcpe.frameNames[j];

            if (j == signGlassMcpe.frameInterval) {
                // Only the active line gets the extra leading and trailing strings.
                s = ProtocolKeys.strings[261] + s + ProtocolKeys.strings[262];
                // Lines are 10 units apart and centred as a block, e.g. 4 lines sit at y = -20,
                // -10, 0, 10; x is centred on the line width.
                fontrenderer.drawString(s, -fontrenderer.getStringWidth(s) / 2, j * 10 - signGlassMcpe.frameNames.length * 5, 0);
            } else {
                fontrenderer.drawString(s, -fontrenderer.getStringWidth(s) / 2, j * 10 - signGlassMcpe.frameNames.length * 5, 0);
            }
        }

        GL11.glDepthMask(true);
        
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        
        // Pairs with the push at the top, so the caller's matrix comes back unchanged.
        GL11.glPopMatrix();
    }
	
}
