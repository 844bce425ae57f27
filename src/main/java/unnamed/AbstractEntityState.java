/*
 * Immutable-looking view of an entity's render state whose public fields callers set directly,
 * while the final getters from Measurable read them back unchanged. The model is fixed at
 * construction and has no setter.
 */
package unnamed;

public abstract class AbstractEntityState implements Measurable {
    private ResourceLocation model;
    public SourceParams style = SourceParams.DEFAULT;
    public float xOffset;
    public float yOffset;
    public float height = 1.0F;
    public float scaleX = 1.0F;
    public float eyeHeight;
    public boolean visible = false;
    public int age = 0;

    @Override
    public final ResourceLocation getModel() {
        return this.model;
    }

    /**
     * Width is reported from the height field, since the class keeps no separate width field.
     */
    @Override
    public final float getWidth() {
        return this.height;
    }

    @Override
    public final float getEyeHeight() {
        return this.eyeHeight;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    /**
     * The primary value is the x offset.
     */
    @Override
    public final float getPrimaryValue() {
        return this.xOffset;
    }

    @Override
    public final boolean isActive() {
        return this.visible;
    }

    @Override
    public final int getAge() {
        return this.age;
    }

    @Override
    public final SourceParams getStyle() {
        return this.style;
    }

    public AbstractEntityState(ResourceLocation model) {
        this.model = model;
    }

    @Override
    public final float getYOffset() {
        return this.yOffset;
    }
}
