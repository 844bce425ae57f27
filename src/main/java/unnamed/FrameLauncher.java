package unnamed;

import javax.swing.JFrame;

public final class FrameLauncher extends JFrame {
	private static Class cachedClass;

	static {
		// Resolves the class named in the string table once and hands it over
		ClassRegistry.register(cachedClass == null
				? (cachedClass = loadClass(LangKeys.stringTable[823]))
				: cachedClass);
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError because a static initializer cannot
	 * throw a checked exception.
	 */
	private static Class loadClass(String className) {
		Class clazz;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
		}
		return clazz;
	}
}
