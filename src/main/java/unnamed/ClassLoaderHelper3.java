/*
 * Resolves one class by name the first time this class is initialized, keeps it in a static field
 * and passes it to TypeRef.forClass.
 */
package unnamed;

public final class ClassLoaderHelper3 {

	private PathCursor cursor;
	private NullLogger logger;
	private CraftRuleE craftRule;
	private ParticleSprite sprite;
	private ArmorSettings armorSettings;
	private static TypeRef typeRef;
	private static Class cachedClass;
	private BlockModelStore blockModels;
	private EntityModelRenderer2 renderer;

	static {
		TypeRef.forClass(cachedClass = cachedClass == null ? loadClass(StringTable3.strings[374]) : cachedClass);
	}

	private static Class loadClass(String string) {
		try {
			return Class.forName(string);
		} catch (ClassNotFoundException exception) {
			// A missing class becomes an Error with the original exception as its cause, so class
			// initialization fails instead of going on with null.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
		}
	}
}
