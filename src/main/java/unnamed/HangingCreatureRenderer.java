/*
 * Draws a HangingCreature with a MobModel scaled to 0.35 and one fixed texture. Each doRender
 * overload casts its argument and goes through renderMob, which hands off to the parent renderer.
 * Before drawing, preRenderCallback shifts the model vertically: it bobs with a cosine of its
 * first float argument, or sits 0.1 lower while the creature is sneaking.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class HangingCreatureRenderer extends EntityRenderer2 {
    
    private static ResourceLocation texture = new ResourceLocation(StringPool.values[994]);
    private AnimationHandler spriteRenderer;
    private ColorPicker colorPicker;
    private LongTag longTag;
    private RenderState renderState;
    private int cachedTicks;
    private TextInputScreen2 textScreen;

    public HangingCreatureRenderer() {
        super(new MobModel(), 0.25F);
        // renderMob compares against this same value before deciding whether to rebuild the model.
        cachedTicks = 36;
    }

    @Override
    public final ResourceLocation getEntityTexture(Entity entity) {
        return texture;
    }

    @Override
    public final void preRenderCallback(LivingEntity entityliving, float f, float f1, float f2) {
        // Any entity that is not a HangingCreature throws ClassCastException here.
        HangingCreature mob = (HangingCreature) entityliving;
        float f3 = f2;
        float f4 = f1;
        float f5 = f;
        HangingCreature mob1 = mob;
        if (!mob1.isSneaking()) {
            // The offset stays within ±0.1: at f = 0 it is cos(0)·0.1 = 0.1, and it reaches −0.1
            // when f·0.3 = π, about f = 10.47.
            GL11.glTranslatef(0.0F, MathHelper.cos(f5 * 0.3F) * 0.1F, 0.0F);
        } else {
            GL11.glTranslatef(0.0F, -0.1F, 0.0F);
        }
        super.preRenderCallback(mob1, f5, f4, f3);
    }

    @Override
    public final void renderAt(LivingEntity entityliving, double d, double d1, double d2) {
        HangingCreature mob = (HangingCreature) entityliving;
        double d3 = d2;
        double d4 = d1;
        double d5 = d;
        HangingCreature mob1 = mob;
        super.renderAt(mob1, d5, d4, d3);
    }

    @Override
    public final void scaleModel(LivingEntity entityliving, float f) {
        // The uniform 0.35 factor shrinks the model to about a third on every axis, whatever the
        // entity or last argument.
        GL11.glScalef(0.35F, 0.35F, 0.35F);
    }

    @Override
    public final void doRender(LivingEntity entityliving, double d, double d1, double d2, float f, float f1) {
        renderMob((HangingCreature) entityliving, d, d1, d2, f, f1);
    }

    @Override
    public final void doRender(CreatureEntity entitycreature, double d, double d1, double d2, float f, float f1) {
        renderMob((HangingCreature) entitycreature, d, d1, d2, f, f1);
    }

    /**
     * All three overloads cast to HangingCreature, so other entity types throw ClassCastException.
     */
    @Override
    public final void doRender(Entity entity, double d, double d1, double d2, float f, float f1) {
        renderMob((HangingCreature) entity, d, d1, d2, f, f1);
    }

    private void renderMob(HangingCreature mob, double d, double d1, double d2, float f, float f1) {
        // A new MobModel replaces the inherited model only if cachedTicks has moved away from 36,
        // and the value is restored at the same time.
        if (36 != cachedTicks) {
            cachedTicks = 36;
            model = new MobModel();
        }
        super.doRender(mob, d, d1, d2, f, f1);
    }
}
