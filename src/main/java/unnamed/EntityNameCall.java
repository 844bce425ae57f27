/*
 * Builds a description of an entity on demand, joining its registry name, a looked-up string, its
 * class's canonical name and a second looked-up string.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class EntityNameCall implements Callable {
	private Entity entity;

	@Override
	public final Object call() {
		EntityNameCall self;
		return EntityRegistry.getEntityName((self = this).entity) + LocalizedStrings.strings[940] + self.entity.getClass().getCanonicalName() + LocalizedStrings.strings[23];
	}

	public EntityNameCall(Entity entity) {
		this.entity = entity;
	}
}
