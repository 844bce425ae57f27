/*
 * Builds one shared object in the static initializer by loading two classes by name. If
 * targetClass has a public method with the looked-up name, that method is invoked with no
 * receiver; otherwise the no-argument constructor is used. Each failure is logged and leaves
 * instance null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionFactory {

	private GiantTreeFeature holder;
	private BlockLadder cachedValue;
	private Handle handle;
	private LookupTable lookupTable;
	private Object wrappedObject;

	private static Object instance;
	private static Class targetClass, helperClass, fieldClass, wrapperClass, errorClass;

	static {
		instance = loadInstance();
	}

	private static Object loadInstance() {
		// A missing helperClass returns null even though targetClass may already be set.
		try {
			targetClass = Class.forName(ErrorStrings.strings[252]);
			helperClass = Class.forName(ErrorStrings.strings[253]);
		} catch (ClassNotFoundException e) {
			Log.error(ErrorStrings.strings[254], e);
			return null;
		}

		boolean hasFactoryMethod = false;
		try {
			// getMethod finds public methods, inherited ones included, taking no parameters;
			// createViaMethod repeats the same lookup.
			targetClass.getMethod(ModeStrings.strings[446]);
			hasFactoryMethod = true;
		} catch (NoSuchMethodException e) {
			hasFactoryMethod = false;
		}

		Object wrapperInstance = null;
		if (hasFactoryMethod) {
			wrapperInstance = createViaMethod();
		} else {
			wrapperInstance = createInstance();
		}
		return wrapperInstance;
	}

	private static Object createInstance() {
		try {
			return targetClass.newInstance();
		} catch (InstantiationException e) {
			Log.error(ErrorStrings.strings[233], e);
		} catch (IllegalAccessException e) {
			Log.error(ErrorStrings.strings[233], e);
		}
		return null;
	}

	private static Object createViaMethod() {
		try {
			Method factoryMethod = targetClass.getMethod(ModeStrings.strings[446]);
			// Passing null as the receiver works only if the found method is static.
			return factoryMethod.invoke(null);
		} catch (IllegalAccessException e) {
			Log.error(ErrorStrings.strings[234], e);
		} catch (NoSuchMethodException e) {
			Log.error(ErrorStrings.strings[235], e);
		} catch (InvocationTargetException e) {
			Log.error(ErrorStrings.strings[236], e);
		}
		return null;
	}

}
