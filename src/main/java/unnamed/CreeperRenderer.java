/*
 * Renders a creeper: scale and getColorMultiplier both read the swell progress for the partial
 * tick, so the body stretches and flashes as it swells. For a powered creeper, shouldRenderPass
 * draws a scrolling, additively blended overlay with a second model in pass 1, and pass 2 restores
 * the state that pass 1 changed.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CreeperRenderer extends EntityRenderer2 {

    private NullThrowingThread model;
    private static ResourceLocation hurtTexture = new ResourceLocation(LiteralStrings.literals[35]);
    /**
     * Model set as passModel for the powered overlay.
     */
    private AbstractView shadowTexture = new HumanoidModel(2.0f);
    private PotionDrinkingMonster entityModel;
    private static ResourceLocation defaultTexture = new ResourceLocation(StringTable2.strings[560]);
    private RenderContext renderer;
    private NamedBlock layerModel;
    private StackTracker bodyModel;

    @Override
    public final void scale(LivingEntity arg1, float f) {
        float f1 = ((Creeper) arg1).getSwellProgress(f);
        float f3;
        float f4;
        // slight wobble that grows with the swell progress
        f3 = 1.0F + MathHelper.fastSinRaw(f1 * 100.0F) * f1 * 0.01F;
        // The wobble uses the unclamped progress, while only f4 is clamped to 0..1 and then raised
        // to the fourth power by the two squarings.
        f4 = f1;

        if (f4 < 0.0F) {
            f4 = 0.0F;
        }

        if (f4 > 1.0F) {
            f4 = 1.0F;
        }

        f4 *= f4;
        f4 *= f4;
        // Horizontal scale grows by up to 40% and vertical by up to 10%, with the wobble
        // multiplying one and dividing the other; at progress 0.5, f4 is 0.0625, giving 1.025 and
        // 1.00625 before the wobble.
        float f6 = (1.0F + f4 * 0.4F) * f3;
        float f5 = (1.0F + f4 * 0.1F) / f3;
        GL11.glScalef(f6, f5, f6);
    }

    @Override
    public final ResourceLocation getTexture(Entity arg) {
        return defaultTexture;
    }

    @Override
    public final int getColorMultiplier(LivingEntity arg1, int f, float f1) {

        float f2 = ((Creeper) arg1).getSwellProgress(f1);
        // flashes white on every other tenth of the swell progress
        if ((int) (f2 * 10.0F) % 2 == 0) {
            return 0;
        }

        // Alpha goes in the top byte over white RGB; at progress 0.5, (int)5 is odd, so alpha is
        // (int)25.5 = 25.
        int i = (int) (f2 * 0.2F * 255.0F);

        if (i < 0) {
            i = 0;
        }

        if (i > 255) {
            i = 255;
        }

        char c = (char) 255;
        char c1 = (char) 255;
        char c2 = (char) 255;
        return i << 24 | c << 16 | c1 << 8 | c2;
    }

    @Override
    public final int shouldRenderPass(LivingEntity arg1, int i, float f) {

        Creeper creeper = (Creeper) arg1;

        if (creeper.isPowered()) {
            GL11.glDepthMask(!creeper.getFlag(5));

            if (i == 1) {
                float f1 = creeper.ticksSinceSpawn + f;
                bindTexture(hurtTexture);
                // scroll the overlay texture over time
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                float f2 = f1 * 0.01F;
                float f3 = f1 * 0.01F;
                GL11.glTranslatef(f2, f3, 0.0F);
                passModel = shadowTexture;
                GL11.glMatrixMode(5888);
                GL11.glEnable(3042);
                float f4 = 0.5F;
                GL11.glColor4f(f4, f4, f4, 1.0F);
                GL11.glDisable(2896);
                GL11.glBlendFunc(1, 1);
                return 1;
            }
            
            // Resets the matrix that pass 1 translated and reverses its enable and disable calls;
            // every pass except pass 1 returns -1.
            if (i == 2) {
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(5888);
                GL11.glEnable(2896);
                GL11.glDisable(3042);
            }
        }
        
        return -1;
    }

    @Override
    public final int shadowLayer(LivingEntity arg1, int i, float f) {
        return -1;
    }

    public CreeperRenderer() {
        super(new HumanoidModel(), 0.5F);
    }
}
