/*
 * Both constructors run resolveTempDir. It reads a system property and, when that property is
 * null, falls back to LogContext.describeEnvironment(). It then builds a two-entry path array when
 * a directory string exists, or a one-entry array otherwise; the Class argument is never read.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class TempFolderLocator {

	private Class contextClass;

	private static Logger log;

	private static String tempDirProperty = "java.io.tmpdir";

	private String[] tempPaths;

	private NamedNode locator;
	
	private Node3 fallback;

	static {
		// The logger is created but not stored
		Logger.getLogger(StringTable5.stringTable[770]);
	}

	private void resolveTempDir(Class type) {
		String property = System.getProperty(ConstantStrings.strings[972]);
		String dir = property != null ? property : LogContext.describeEnvironment();

		// The candidate paths are built but not kept
		if (dir != null) {
			String[] paths = new String[2];
			paths[0] = LiteralStrings.literals[603] + dir
					+ StringTable2.strings[145];
			paths[1] = LiteralStrings.literals[603];
		} else {
			String[] paths = new String[1];
			paths[0] = LiteralStrings.literals[603];
		}
	}

	public TempFolderLocator() {
		// The null argument has no effect because resolveTempDir never reads its parameter.
		resolveTempDir(null);
	}

	public TempFolderLocator(Class type) {
		resolveTempDir(type);
	}
}
