/*
 * Keeps at most one static Listener and forwards each call to it, doing nothing when none is set,
 * so callers need no null checks of their own. Setting a new listener first signals the worker of
 * the old one. create builds a plain RenderChunk when no listener is set. tryDispatch drops the
 * listener after any exception, so later calls take the no-listener paths.
 */
package unnamed;

import java.util.List;

public final class ProxyHolder
{
    private static Listener instance = null;

    public static boolean isActive()
    {
        return instance != null;
    }
    
    public static void setListener(Listener listener)
    {
    	// The outgoing listener's worker is signalled before the reference is replaced.
    	if (instance != null) {
    		instance.signalWorker();
    	}
    	instance = listener;
    }
    
    public static void save()
    {
    	if (instance != null) {
    		instance.resumeWorker();
    	}
    }
    
    public static void dispatch(ChunkProvider2 provider2, LivingEntity renderType)
    {
    	if (instance != null) {
    		instance.drainQueue2(provider2, renderType);
    	}
    }
    
    public static void flush()
    {
    	if (instance != null) {
    		instance.wakeWorker();
    	}
    }
    
    public static void release()
    {
    	if (instance != null) {
    		instance.pauseWorker();
    	}
    }
    
    public static void update()
    {
    	if (instance != null) {
    		instance.adjustTimeAllowance();
    	}
    }
    
    public static void reset()
    {
    	if (instance != null) {
    		instance.clearTasks();
    	}
    }
    
    /**
     * With no listener, a plain RenderChunk is built from the same arguments.
     */
    public static RenderChunk create(World world, List entitylist, int a, int b, int c, int d)
    {
    	if (instance == null)
    		return new RenderChunk(world, entitylist, a, b, c, d);
    	return instance.newTask(world, entitylist, a, b, c, d);
    }
    
    public static boolean tryDispatch(ChunkProvider2 provider2, LivingEntity renderType, boolean useMultipass)
    {
    	// With no listener set, the call throws a NullPointerException, which is caught here, so
    	// the result is false.
    	try {
    		return instance.drainQueue(provider2, renderType, useMultipass);
    	} catch(Exception exception) {
    		exception.printStackTrace();
    		// This also signals the failed listener's worker before clearing it.
    		setListener(null);
    	}
    	return false;
    }
    
    public ProxyHolder()
    {
    }
}
