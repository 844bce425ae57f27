/*
 * Renders the seasonal monster, picking one of two resource locations and a draw scale from the
 * entity's variant. Variant 1 is drawn 1.2 times larger, and the held item is shifted by a fixed
 * offset.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SeasonalMonsterRenderer extends HeldItemLayer {
    private WindowCloseListener2 modelHolder;
    private static ResourceLocation defaultModel;
    private RenderState renderState;
    private static ResourceLocation largeModel = new ResourceLocation(StringTable2.strings[557]);
    private AtlasSprite layerData;

    static {
        defaultModel = new ResourceLocation(StringTable2.strings[558]);
    }

    /**
     * Only variant 1 is scaled, uniformly by 1.2 on all three axes; other variants leave the GL
     * matrix untouched.
     */
    @Override
    public final void applyScale(LivingEntity entity, float partialTicks) {
        SeasonalMonster seasonal;
        seasonal = (SeasonalMonster) entity;
        if (seasonal.getVariant() == 1) {
            GL11.glScalef(1.2f, 1.2f, 1.2f);
        }
    }

    @Override
    public final ResourceLocation getModel(Entity entity) {
        return selectModel((SeasonalMonster) entity);
    }

    @Override
    public final ResourceLocation getModel(CreatureEntity entity) {
        return selectModel((SeasonalMonster) entity);
    }

    /**
     * Both getModel overloads route here, so the variant choice lives in one place: variant 1
     * yields defaultModel, any other value largeModel.
     */
    private static ResourceLocation selectModel(SeasonalMonster entity) {
        if (entity.getVariant() == 1) {
            return defaultModel;
        }
        return largeModel;
    }

    @Override
    public final void applyHandOffset() {
        GL11.glTranslatef(0.09375f, 0.1875f, 0.0f);
    }

    public SeasonalMonsterRenderer() {
        super(new DefaultModelConfig(), 0.5f);
    }
}
