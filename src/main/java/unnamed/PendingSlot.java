/*
 * Targets whoever last attacked the source's leader, once per new attack: onUnfocus stores the
 * leader's revenge timer, and isInteractable refuses until that timer changes.
 */
package unnamed;

public final class PendingSlot extends AbstractTargetSensor {

	private int lastIndex;
	private LivingEntity target;
	private EntityBase source;

	public PendingSlot(EntityBase source) {
		super(source, false);
		
		this.source = source;
		this.hoverState = 1;
	}

	@Override
	public final boolean isInteractable() {
		if(!source.hasFlagBit2()) return false;

		final LivingEntity entity = source.getLeader();
		if(entity == null) return false;
		
		this.target = entity.getAttacker();
		final int index = entity.getRevengeTimer();
		
		// The attacker must also be a valid target that canTarget accepts for this leader.
		if(index != this.lastIndex && isValidTarget(this.target, false) && source.canTarget(this.target, entity)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onUnfocus() {
		source.setAttackTarget(target);
		
		final LivingEntity entity = source.getLeader();
		if(entity != null)
		{
			this.lastIndex = entity.getRevengeTimer();
		}
		super.onUnfocus();
	}

}
