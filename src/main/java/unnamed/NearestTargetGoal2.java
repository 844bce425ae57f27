package unnamed;

import java.util.Iterator;

/**
 * A village guard's target: the nearest of those its village remembers hurting a villager, while
 * it is still alive and in reach.
 */
public final class NearestTargetGoal2 extends AbstractTargetSensor {
    private final WanderingMobEntity guard;
    private LivingEntity target;

    public NearestTargetGoal2(WanderingMobEntity guard) {
        super(guard, false, true);
        this.guard = guard;
        this.hoverState = 1;
    }

    @Override
    public final boolean isInteractable() {
        TexturePacker village = this.guard.targetEntity;
        if (village == null) {
            return false;
        }
        this.target = null;
        double nearest = this.getRange() * this.getRange();
        for (Iterator it = village.entries.iterator(); it.hasNext(); ) {
            LivingEntity aggressor = ((SlotContext)it.next()).owner;
            double distance = this.guard.getDistanceSq(aggressor);
            if (distance <= nearest && this.isValidTarget(aggressor, false)) {
                this.target = aggressor;
                nearest = distance;
            }
        }
        return this.target != null;
    }

    @Override
    public final void onUnfocus() {
        this.guard.setAttackTarget(this.target);
        super.onUnfocus();
    }
}
