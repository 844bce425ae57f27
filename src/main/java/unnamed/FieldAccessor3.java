/*
 * Sets an int field on a Block by writing the field directly while that works, and switches to a
 * reflective handle call once direct access fails.
 */
package unnamed;

public final class FieldAccessor3 {

    private Board targetField;
    private static ClassHandle classWrapper = new ClassHandle(Block.class);
    private static MethodHandle fieldHandle = new MethodHandle(classWrapper, ApiStrings.strings[722]);
    private static boolean useDirectAccess = true;
    private FlowingLiquidBlock accessorCache;

    public FieldAccessor3() {

    }

    public static void setIntField(Block block, int value) {
        // Try direct field access first; on IllegalAccessError fall back to the handle.
        if ((FieldAccessor3.useDirectAccess)) {
            try {
                block.lightLevel = value;
                return;
            } catch (IllegalAccessError e) {
                // The flag is static, so after one failure every later call goes straight to the
                // handle; if the handle is unavailable, the error is rethrown instead.
                FieldAccessor3.useDirectAccess = false;
                if (FieldAccessor3.fieldHandle.isAvailable() == false) {
                    throw e;
                }
            }
        }
        ReflectUtil.invokeVoid(block, FieldAccessor3.fieldHandle, Integer.valueOf(value));
    }

}
