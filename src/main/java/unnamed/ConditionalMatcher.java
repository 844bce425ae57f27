package unnamed;

public final class ConditionalMatcher implements EntityFilter {
	private AvoidEntityGoal cache;

	@Override
	public final boolean test(Entity entity) {
		PathfindingCreature actor;
		// Matches only living entities that the fleeing creature can see.
		if (entity.isEntityAlive() && (actor = AvoidEntityGoal.getActor(cache)).accessFilter.isAllowed(entity))
			return true;
		else
			return false;
	}

	public ConditionalMatcher(AvoidEntityGoal cache) {
		this.cache = cache;
	}
}
