package unnamed;

/**
 * Keeps a creature afloat: while it is in water or lava it jumps on four ticks out of five.
 */
public final class FloatInWaterGoal extends AbstractWidget2 {
    private CreatureEntity entity;

    public FloatInWaterGoal(CreatureEntity entity) {
        this.entity = entity;
        this.hoverState = 4;
        entity.navigator.needsRepath = true;
    }

    @Override
    public final boolean isInteractable() {
        return this.entity.isInWater() || this.entity.isInLava();
    }

    @Override
    public final void onRelease() {
        if (this.entity.rand.nextFloat() < 0.8F) {
            this.entity.jumpControl.setJumping();
        }
    }
}
