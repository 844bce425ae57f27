package unnamed;

/**
 * The chunk builder's hooks into an outside mod loader (render pass events, the light cache, the
 * per-block render pass and tile entity checks), under the names RenderChunk uses. The handles
 * are ReflectUtil's; when the loader is absent none resolves and every call is a no-op.
 */
public final class PatchHelper {
    public static final MethodHandle preRenderPass = ReflectUtil.mainFourthMethod;
    public static final MethodHandle postRenderPass = ReflectUtil.mainFifthMethod;
    public static final MethodHandle activeRenderer = ReflectUtil.mainSixthMethod;
    public static final MethodHandle resetBlockPool = ReflectUtil.mainSeventhMethod;
    public static final ClassHandle lightCacheClass = ReflectUtil.sharedClass;
    public static final FieldHandle lightCacheField = ReflectUtil.sharedField;
    public static final MethodHandle lightCacheClear = ReflectUtil.sharedMethod;
    public static final MethodHandle tileEntityHook = ReflectUtil.blockTypeFourthMethod;
    public static final MethodHandle hasTileEntityByMeta = ReflectUtil.blockTypeFourthMethod;
    public static final MethodHandle canRenderInPass = ReflectUtil.blockTypeFirstMethod;

    private PatchHelper() {
    }

    public static void callVoid(MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeStaticVoid(methodHandle, args);
    }

    public static void callVoidOn(Object instance, MethodHandle methodHandle, Object... args) {
        ReflectUtil.invokeVoid(instance, methodHandle, args);
    }

    public static Object getFieldValue(FieldHandle fieldHandle) {
        return ReflectUtil.readStaticField(fieldHandle);
    }

    public static boolean callBoolean(Object instance, MethodHandle methodHandle, Object... args) {
        return ReflectUtil.invokeBoolean(instance, methodHandle, args);
    }
}
