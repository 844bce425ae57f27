/*
 * Allocates direct, native-byte-order NIO buffers and keeps a registry of the OpenGL display lists
 * it generates. The registry maps each base id to the number of lists reserved with it, so each
 * block can be deleted on its own or all blocks at once. The display-list methods and the byte
 * allocator share one class lock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

public final class BufferUtil
{
    private static List bufferList;
    // display list base id -> number of lists allocated
    private static Map displayLists;
    static
    {
        BufferUtil.displayLists = new HashMap();
        new ArrayList();
    }
    private ChunkManager chunkManager;
    private ServerSelectionList2 parent;
    private ConfigException2 ctx;
    private AudioLineOutput2 owner;
    
    public static synchronized ByteBuffer createByteBuffer(final int n) {
        return ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder());
    }
    
    public static ByteBuffer allocateDirect(final int n) {
        return createByteBuffer(n);
    }

    public static IntBuffer createIntBuffer(final int n) {
        // Each int takes four bytes, so n is shifted left by two; for example, 16 ints need a
        // 64-byte buffer.
        return createByteBuffer(n << 2).asIntBuffer();
    }
    
    public static FloatBuffer allocateFloatBuffer(final int n) {
        return createFloatBuffer(n);
    }

    public static FloatBuffer createFloatBuffer(final int n) {
        return createByteBuffer(n << 2).asFloatBuffer();
    }
    
    public static synchronized int genList(int n) {
        final int list = GL11.glGenLists(n);
        // The count is kept because glDeleteLists needs it again when the block is deleted.
        BufferUtil.displayLists.put(list, n);
        return list;
    }
    
    public static synchronized void deleteList(final int n) {
        // n must be a base id returned by genList and not yet deleted, otherwise the removed value
        // is null and unboxing it throws NullPointerException.
        GL11.glDeleteLists(n, (int)BufferUtil.displayLists.remove(n));
    }
    
    public static synchronized void deleteAll() {
        for (final Map.Entry e : (Set<Map.Entry>) BufferUtil.displayLists.entrySet()) {
            GL11.glDeleteLists((Integer)e.getKey(), (Integer)e.getValue());
        }
        // Clearing only after the loop keeps the entry set unchanged while it is being iterated.
        BufferUtil.displayLists.clear();
    }
}
