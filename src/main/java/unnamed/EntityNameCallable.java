package unnamed;

import java.util.concurrent.Callable;

/**
 * The entity's name, read when a crash report is written.
 */
public final class EntityNameCallable implements Callable {
	private Entity entity;

	@Override
	public final Object call() {
		return this.entity.getEntityName();
	}

	public EntityNameCallable(Entity entity) {
		this.entity = entity;
	}
}
