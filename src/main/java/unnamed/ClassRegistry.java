package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the classes handed to it at start (FrameLauncher resolves one by name and registers it),
 * each once, in the order they came.
 */
public final class ClassRegistry {
	private static final Set<Class> registered = new LinkedHashSet<Class>();

	public static void register(Class clazz) {
		registered.add(clazz);
	}
}
