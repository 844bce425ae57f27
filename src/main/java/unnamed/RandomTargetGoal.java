package unnamed;

/**
 * Targets the nearest entity of a class, but only while the tameable creature is untamed.
 */
public final class RandomTargetGoal extends NearestTargetGoal {
    private EntityBase tameable;

    public RandomTargetGoal(EntityBase tameable, Class targetClass, int chance, boolean checkSight) {
        super(tameable, targetClass, chance, checkSight);
        this.tameable = tameable;
    }

    @Override
    public final boolean isInteractable() {
        return !this.tameable.hasFlagBit2() && super.isInteractable();
    }
}
