package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodHandle {
	private boolean resolved = false;

	private String methodName = null;
	private Class[] paramTypes = null;
	private Method displayListCache = null;

	private LeavesBaseBlock targetHolder;
	private ClassHandle classSource = null;
	private BlockClusterGenerator parentSlot;
	private EffectCategory cacheSlot;
	private CountingWriter nameLookup;
	private BoneNode fallbackSlot;

	public final void reset()
	{
		// Marks the method as resolved with nothing cached, so later calls return null without
		// looking it up again.
		resolved = true;
		displayListCache = null;
	}

	public MethodHandle(ClassHandle classSrc, String methName, Class[] maybeParamTypes, boolean bypass) {
		this.classSource = classSrc;
		this.methodName = methName;
		this.paramTypes = maybeParamTypes;

		// When bypass is true, the lookup waits for the first call to getMethod or isAvailable.
		if (!bypass)
			getMethod();
	}

	private static Method findDeclaredMethod(Class c, String name, Class[] paramSpec) {
		Method[] methods = c.getDeclaredMethods();

		for (int j = 0; j < methods.length; j++) {
			Method m = methods[j];
			if (!m.getName().equals(name))
				continue;

			// Only methods declared on this class are searched, not inherited ones, and the first
			// one with matching parameters wins.
			if (ReflectUtil.parametersMatch(paramSpec, m.getParameterTypes()))
				return m;
		}

		return null;
	}

	public final Method getMethod() {
		if (this.resolved)
			return this.displayListCache;

		// Set before the lookup so that every outcome, including failure or an exception, is
		// cached and never retried.
		this.resolved = true;

		Class clazz = this.classSource.getLoadedClass();
		if (clazz == null)
			return null;

		try {
			// With no parameter types, the name alone must match exactly one declared method.
			// Overloads count as ambiguous.
			if (this.paramTypes == null) {
				// look for method by name alone; fail unless there is a single unique method
				String targetName = this.methodName;
				Class c = clazz;

				List<Method> matching = new ArrayList<Method>();

				Method[] mthds = c.getDeclaredMethods();

				for (int mthdInd = 0; mthdInd < mthds.length; mthdInd++) {
					Method mth = mthds[mthdInd];
					if (mth.getName().equals(targetName)) {
						matching.add(mth);
					}
				}

				Method[] possibleResults = matching.toArray(new Method[matching.size()]);

				if (possibleResults.length <= 0) {
					// none found
					ConfigFlags.logMessage(ApiStrings.strings[170] + clazz.getName() + LocalizedStrings.strings[118]
							+ this.methodName);
					return null;
				}

				if (possibleResults.length > 1) {
					// multiple found -> ambiguous, log the candidates
					ConfigFlags.logWarning(ApiStrings.strings[171] + clazz.getName() + LocalizedStrings.strings[118]
							+ this.methodName);

					for (int j = 0; j < possibleResults.length; j++) {
						Method m = possibleResults[j];
						ConfigFlags.logWarning(ApiStrings.strings[172] + m);
					}
					return null;
				}

				this.displayListCache = possibleResults[0];
			} else
				this.displayListCache = findDeclaredMethod(clazz, this.methodName, this.paramTypes);

			// handle failure by logging it and returning null
			if (this.displayListCache == null) {
				ConfigFlags.logMessage(
						ApiStrings.strings[170] + clazz.getName() + LocalizedStrings.strings[118] + this.methodName);

				return null;
			}

			// setAccessible so non-public methods can be invoked
			this.displayListCache.setAccessible(true);
			return this.displayListCache;
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public MethodHandle(ClassHandle classSrc, String methName) {
		this(classSrc, methName, (Class[]) null, false);
	}

	public MethodHandle(ClassHandle classSrc, String methName, Class[] maybeParamTypes) {
		this(classSrc, methName, maybeParamTypes, false);
	}

	public final boolean isAvailable() {
		if (this.resolved)
			return this.displayListCache != null;
		else
			return getMethod() != null;
	}

	/** The same check, under the names the chunk builders use. */
	public final boolean exists() {
		return this.isAvailable();
	}

	/** The same check, under the name the chunk builder's start/stop listener uses. */
	public final boolean update() {
		return this.isAvailable();
	}

	/** The resolved method, or null when it is missing. */
	public final Method getTargetMethod() {
		return this.getMethod();
	}

	/** The same check, under the name the texture atlas uses. */
	public final boolean isEnabled() {
		return this.isAvailable();
	}

	public final boolean isPresent() {
		return this.isAvailable();
	}
}
