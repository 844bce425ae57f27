package unnamed;

public final class ConditionalMatcher implements Predicate {
	private EntityRegistry cache;

	@Override
	public final boolean matches(Entity entity) {
		Actor actor;
		// Matches only living players that the actor's filter can see.
		if (entity.isPlayerAlive() && (actor = EntityRegistry.getActor(cache)).filter.isVisibleTo(entity))
			return true;
		else
			return false;
	}

	public ConditionalMatcher(EntityRegistry cache) {
		this.cache = cache;
	}
}
