package unnamed;

/**
 * Eight stacked slabs plus a small head cube, with the slabs spread each frame from the entity's
 * interpolated value.
 */
public final class SegmentedModel extends AbstractView {
    private ModelElement body;
    private ModelPart2 head;
    private ModelShape shape;
    private ModelPart2[] segments = new ModelPart2[8];
    private AngleSet segmentAngles;
    private MotionState segmentMotion;

    public SegmentedModel() {
        for (int i = 0; i < this.segments.length; i++) {
            int x = 0;
            int y = i;
            // segments 2 and 3 take their texture from another region of the sheet
            if (i == 2) {
                x = 24;
                y = 10;
            } else if (i == 3) {
                x = 24;
                y = 19;
            }

            this.segments[i] = new ModelPart2(this, x, y);
            // Each segment is an 8x1x8 slab one unit below the previous one: segment 0 starts at y
            // 16, segment 7 at y 23.
            this.segments[i].addCube(-4.0F, i + 16, -4.0F, 8, 1, 8);
        }

        this.head = new ModelPart2(this, 0, 16);
        this.head.addCube(-2.0F, 18.0F, -2.0F, 4, 4, 4);
    }

    @Override
    public final void renderItem(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        renderSegments(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);

        for (int i = 0; i < this.segments.length; i++) {
            this.segments[i].render(scale);
        }
    }

    @Override
    public final void renderAt(LivingEntity entity, float swing, float swingAmount, float partialTicks) {
        MagmaCubeEntity segmented = (MagmaCubeEntity)entity;
        float angle;
        // Blends the previous and current value by partial ticks; negative results are clamped so
        // the segments never cross.
        if ((angle = segmented.prevSquish + (segmented.squish - segmented.prevSquish) * partialTicks) < 0.0F) {
            angle = 0.0F;
        }

        for (int i = 0; i < this.segments.length; i++) {
            // The shift grows with distance from segment 4, which stays put: segment 0 moves up
            // 6.8 times the value, segment 7 down 5.1 times it.
            this.segments[i].rotationPointY = (-(4 - i) * angle * 1.7F);
        }
    }
}
