/*
 * Static helpers that call members reached through ReflectUtil, each first checking that the
 * member is ready or enabled and otherwise returning null, false or the block's own flag.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ResourceLoader4
{
    private KeyIterator2 rootLoader;
    
    public static InputStream getResourceStream(String substring) {
        if (!ReflectUtil.resourceProviderField.isReady()) {
            return null;
        }
        final Object instance;
        if ((instance = ReflectUtil.getInstance(ReflectUtil.resourceProviderField)) == null) {
            return null;
        }
        // A path starting with the table's prefix string loses its first character before it is
        // passed to the reflected read.
        if (substring.startsWith(StringTable2.strings[145])) {
            substring = substring.substring(1);
        }
        final byte[] array;
        // A null byte array from the provider gives a null stream; otherwise the array is wrapped
        // as an in-memory stream.
        if ((array = (byte[])(byte[])ReflectUtil.invokeObject(instance, ReflectUtil.readResourceMethod, substring)) == null) {
            return null;
        }
        final ByteArrayInputStream byteArrayInputStream;
        return byteArrayInputStream = new ByteArrayInputStream(array);
    }
    
    public static boolean isSupported(final LevelRenderer renderContext, final float n, final int n2) {
        if (!ReflectUtil.renderHookMethod.isEnabled()) {
            return false;
        }
        return ReflectUtil.invokeStatic(ReflectUtil.renderHookMethod, (Object)renderContext, n, n2);
    }
    
    // Falls back to the block's own flag when the reflected method is unavailable.
    public static boolean isBlockValid(final World world, final int n, final int n2, final int n3) {
        final Block state = world.getBlockState(n, n2, n3);
        final Block block;
        if (!ReflectUtil.hasBlockEntityMethod.isEnabled()) {
            block = state;
            return block.hasTileEntity;
        }
        // The reflected method runs on the block with the metadata stored at the same position.
        return ReflectUtil.invoke(state, ReflectUtil.hasBlockEntityMethod, world.getBlockMetadata(n, n2, n3));
    }
}
