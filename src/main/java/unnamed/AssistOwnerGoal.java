package unnamed;

/**
 * A tamed creature joins in on whatever its owner last attacked.
 */
public final class AssistOwnerGoal extends AbstractTargetSensor {
    private EntityBase tameable;
    private LivingEntity ownerTarget;
    private int lastAttackTime;

    public AssistOwnerGoal(EntityBase tameable) {
        super(tameable, false);
        this.tameable = tameable;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        if (!this.tameable.hasFlagBit2()) {
            return false;
        }
        LivingEntity owner = this.tameable.getLeader();
        if (owner == null) {
            return false;
        }
        this.ownerTarget = owner.getLastAttacker();
        return owner.getLastAttackerTime() != this.lastAttackTime && this.isValidTarget(this.ownerTarget, false) && this.tameable.canTarget(this.ownerTarget, owner);
    }

    @Override
    public final void onUnfocus() {
        this.tameable.setAttackTarget(this.ownerTarget);
        LivingEntity owner = this.tameable.getLeader();
        if (owner != null) {
            this.lastAttackTime = owner.getLastAttackerTime();
        }
        super.onUnfocus();
    }
}
