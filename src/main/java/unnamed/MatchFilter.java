package unnamed;

public final class MatchFilter implements EntitySelector {
	private NearestTargetGoal primary;

	@Override
	public final boolean matches(Entity entity) {
		// Only living entities match. A null secondary means no extra filter, and the goal's
		// canTarget check always applies.
		return (entity instanceof LivingEntity
				&& (this.secondary == null || this.secondary.matches(entity))
				&& this.primary.canTarget((LivingEntity) entity, false));
	}

	public MatchFilter(NearestTargetGoal goal, EntitySelector filter) {
		this.primary = goal;
		this.secondary = filter;
	}

	private EntitySelector secondary;
}
