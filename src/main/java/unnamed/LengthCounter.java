/*
 * Holds one model part and draws it with head-style rotation. The constructor records the tile
 * dimensions and builds the part with a single cube. Each renderItem call first sets the part's
 * angles from the yaw and pitch arguments, then renders it at scale f5.
 */
package unnamed;

public final class LengthCounter extends AbstractView {

    private ModelPart2 head;
    private ResourceLoader2 loader;
    private TaskExecutor executor;
    private BindingHelper binding;

    public LengthCounter() {
        // Defaults pass 0 and 35 as the part's i and j, and 64 by 64 as the tile dimensions.
        this(0, 35, 64, 64);
    }

    public LengthCounter(int i, int j, int k, int l) {
        this.tileWidth = k;
        this.tileSize = l;
        this.head = new ModelPart2(this, i, j);
        // The cube spans -4 to 4 on x and z and -8 to 0 on y, so it sits above its pivot at the
        // origin.
        this.head.addCubeInflated(-4F, -8F, -4F, 8, 8, 8, 0F);
        this.head.setRotationPoint(0F, 0F, 0F);
    }

    @Override
    public final void renderItem(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Angles must be set before render, or the part is drawn with the previous call's
        // rotation.
        setRotationAngles(f, f1, f2, f3, f4, f5, entity);
        this.head.render(f5);
    }

    @Override
    public final void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        super.setRotationAngles(f, f1, f2, f3, f4, f5, entity);
        // degrees to radians
        this.head.rotateAngleY = f3 / 57.295776F;
        this.head.rotateAngleX = f4 / 57.295776F;
    }
}
