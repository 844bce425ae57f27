package unnamed;

/**
 * The renderer's hooks into an outside mod loader, under the names the world renderer uses for
 * them. The handles are ReflectUtil's (paired by the shape of each call: owner, parameters,
 * result); when the loader is absent none of them resolves and every call is a no-op.
 */
public final class Reflector {
    public static final ConstructorHandle FOG_COLORS_EVENT = ReflectUtil.viewEventConstructor;
    public static final FieldHandle FOG_COLORS_RED = ReflectUtil.viewEventFirstField;
    public static final FieldHandle FOG_COLORS_GREEN = ReflectUtil.viewEventSecondField;
    public static final FieldHandle FOG_COLORS_BLUE = ReflectUtil.viewEventThirdField;
    public static final MethodHandle GET_SKY_RENDERER = ReflectUtil.dualFirstMethod;
    public static final MethodHandle SKY_RENDERER_RENDER = ReflectUtil.soloMethod;
    public static final ClassHandle FORGE_HOOKS_CLIENT = ReflectUtil.mainClass;
    public static final MethodHandle SET_RENDER_PASS = ReflectUtil.mainFirstMethod;
    public static final MethodHandle DISPATCH_RENDER_LAST = ReflectUtil.mainSecondMethod;
    public static final MethodHandle RENDER_FIRST_PERSON_HAND = ReflectUtil.mainThirdMethod;

    private Reflector() {
    }

    public static boolean postForgeBusEvent(Object event) {
        return ReflectUtil.checkWithHook(event);
    }

    public static Object newInstance(ConstructorHandle ctorHandle, Object... args) {
        return ReflectUtil.construct(ctorHandle, args);
    }

    public static float getFieldValueFloat(Object instance, FieldHandle fieldHandle, float fallback) {
        return ReflectUtil.readFloat(instance, fieldHandle, fallback);
    }

    public static Object call(Object instance, MethodHandle methodHandle, Object... args) {
        return ReflectUtil.invokeObject(instance, methodHandle, args);
    }

    public static void callVoidOn(Object instance, MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeVoid(instance, methodHandle, args);
    }

    public static void callVoid(MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeStaticVoid(methodHandle, args);
    }

    public static boolean callBoolean(MethodHandle methodHandle, Object... args) {
        return ReflectUtil.invokeStaticBoolean(methodHandle, args);
    }
}
