package unnamed;

/**
 * A tamed creature turns on whatever last hurt its owner or, as AssistOwnerGoal, joins in on
 * whatever its owner last attacked.
 */
public class DefendOwnerGoal extends AbstractTargetSensor {
    private EntityBase tameable;
    private LivingEntity ownerAttacker;
    private int lastRevengeTimer;
    /** Set for AssistOwnerGoal: the owner's own last target and its time are read instead. */
    private boolean assist;

    public DefendOwnerGoal(EntityBase tameable) {
        this(tameable, false);
    }

    DefendOwnerGoal(EntityBase tameable, boolean assist) {
        super(tameable, false);
        this.tameable = tameable;
        this.assist = assist;
        this.hoverState = 1;
    }

    private int ownerTime(LivingEntity owner) {
        return this.assist ? owner.getLastAttackerTime() : owner.getRevengeTimer();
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
        this.ownerAttacker = this.assist ? owner.getLastAttacker() : owner.getAttacker();
        return this.ownerTime(owner) != this.lastRevengeTimer && this.isValidTarget(this.ownerAttacker, false) && this.tameable.canTarget(this.ownerAttacker, owner);
    }

    @Override
    public final void onUnfocus() {
        this.tameable.setAttackTarget(this.ownerAttacker);
        LivingEntity owner = this.tameable.getLeader();
        if (owner != null) {
            this.lastRevengeTimer = this.ownerTime(owner);
        }
        super.onUnfocus();
    }
}
