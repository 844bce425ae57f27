package unnamed;

public final class MatchFilter implements EntityFilter {
	private NearestTargetGoal primary;

	@Override
	public final boolean test(Entity entity) {
		// Only living entities match. A null secondary means no extra filter, and the goal's
		// isValidTarget check always applies.
		return (entity instanceof LivingEntity
				&& (this.secondary == null || this.secondary.test(entity))
				&& this.primary.isValidTarget((LivingEntity) entity, false));
	}

	public MatchFilter(NearestTargetGoal goal, EntityFilter filter) {
		this.primary = goal;
		this.secondary = filter;
	}

	private EntityFilter secondary;
}
