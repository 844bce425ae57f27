package unnamed;

/**
 * Mod loader hooks under the names the chunk renderer, the screen drawing, the weather, the
 * entity passes and the world use for them. The handles are ReflectUtil's (the same hooks as
 * PatchHelper and Reflector); when the loader is absent none resolves and every call is a no-op.
 */
public final class DepthFlags {
    // chunk rebuild (as PatchHelper)
    public static final MethodHandle renderEvent = ReflectUtil.mainFourthMethod;
    public static final MethodHandle eventBus = ReflectUtil.mainFifthMethod;
    public static final MethodHandle pendingEvent = ReflectUtil.mainSixthMethod;
    public static final MethodHandle pendingTask = ReflectUtil.mainSeventhMethod;
    public static final ClassHandle renderOptions = ReflectUtil.sharedClass;
    public static final FieldHandle blockState = ReflectUtil.sharedField;
    public static final MethodHandle currentOp = ReflectUtil.sharedMethod;
    public static final MethodHandle debugFlag = ReflectUtil.blockTypeFourthMethod;
    public static final MethodHandle blockVisibility = ReflectUtil.blockTypeFourthMethod;
    public static final MethodHandle cachedMajor = ReflectUtil.blockTypeFirstMethod;
    // screen drawing events
    public static final ConstructorHandle available = ReflectUtil.drawEventConstructor;
    public static final ConstructorHandle lastHandler = ReflectUtil.drawEventConstructor;
    public static final ConstructorHandle drawTooltipHandler = ReflectUtil.otherDrawEventConstructor;
    // the dimension's weather renderer
    public static final MethodHandle dispatcher = ReflectUtil.dualSecondMethod;
    public static final MethodHandle method = ReflectUtil.soloMethod;
    // the entity render pass (as Reflector.SET_RENDER_PASS)
    public static final MethodHandle depthState = ReflectUtil.mainFirstMethod;
    // the world
    public static final MethodHandle debugSettings = ReflectUtil.screenTypeSecondMethod;
    public static final ConstructorHandle worldKey = ReflectUtil.screenEventConstructor;

    private DepthFlags() {
    }

    public static void dispatch(MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeStaticVoid(methodHandle, args);
    }

    public static void setFlag(MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeStaticVoid(methodHandle, args);
    }

    public static void applyFlag(MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeStaticVoid(methodHandle, args);
    }

    public static void setState(Object instance, MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeVoid(instance, methodHandle, args);
    }

    public static void invoke(Object instance, MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeVoid(instance, methodHandle, args);
    }

    public static void register(Object instance, MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeVoid(instance, methodHandle, args);
    }

    public static Object attach(FieldHandle fieldHandle) {
        return ReflectUtil.readStaticField(fieldHandle);
    }

    public static Object lookupHandler(Object instance, MethodHandle methodHandle, Object... args) {
        return ReflectUtil.invokeObject(instance, methodHandle, args);
    }

    public static boolean canRender(Object instance, MethodHandle methodHandle, Object... args) {
        return ReflectUtil.invokeBoolean(instance, methodHandle, args);
    }

    public static boolean callHandler(ConstructorHandle ctorHandle, Object... args) {
        return ReflectUtil.constructOk(ctorHandle, args);
    }

    /** Posts the event the constructor makes from the arguments. */
    public static void bind(ConstructorHandle ctorHandle, Object... args) {
        ReflectUtil.constructOk(ctorHandle, args);
    }

    public static FieldHandle resolveField(Class<?> ownerClass, Class<?> targetType) {
        return ReflectUtil.fieldHandleByType(ownerClass, targetType);
    }

    public static Object readField(Object instance, FieldHandle fieldHandle) {
        return ReflectUtil.readField(instance, fieldHandle);
    }
}
