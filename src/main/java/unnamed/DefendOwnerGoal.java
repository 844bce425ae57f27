package unnamed;

/**
 * A tamed creature turns on whatever last hurt its owner.
 */
public final class DefendOwnerGoal extends AbstractTargetSensor {
    private EntityBase tameable;
    private LivingEntity ownerAttacker;
    private int lastRevengeTimer;

    public DefendOwnerGoal(EntityBase tameable) {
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
        this.ownerAttacker = owner.getAttacker();
        return owner.getRevengeTimer() != this.lastRevengeTimer && this.isValidTarget(this.ownerAttacker, false) && this.tameable.canTarget(this.ownerAttacker, owner);
    }

    @Override
    public final void onUnfocus() {
        this.tameable.setAttackTarget(this.ownerAttacker);
        LivingEntity owner = this.tameable.getLeader();
        if (owner != null) {
            this.lastRevengeTimer = owner.getRevengeTimer();
        }
        super.onUnfocus();
    }
}
