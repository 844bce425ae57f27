package unnamed;

import java.util.List;

/**
 * Holds at most one Listener; every forwarding method does nothing while none is set.
 */
public final class ProxyHolder
{
    private static Listener instance = null;

    public static boolean isActive()
    {
        return instance != null;
    }
    
    public static void setListener(Listener listener)
    {
    	// The outgoing listener is flushed before it is replaced.
    	if (instance != null) {
    		instance.flush();
    	}
    	instance = listener;
    }
    
    public static void save()
    {
    	if (instance != null) {
    		instance.close();
    	}
    }
    
    public static void dispatch(ChunkProvider2 provider2, RenderLayer renderType)
    {
    	if (instance != null) {
    		instance.dispatch(provider2, renderType);
    	}
    }
    
    public static void flush()
    {
    	if (instance != null) {
    		instance.release();
    	}
    }
    
    public static void release()
    {
    	if (instance != null) {
    		instance.isActive();
    	}
    }
    
    public static void update()
    {
    	if (instance != null) {
    		instance.update();
    	}
    }
    
    public static void reset()
    {
    	if (instance != null) {
    		instance.reset();
    	}
    }
    
    /**
     * With no listener, a plain RenderChunk is built from the same arguments.
     */
    public static RenderChunk create(World world, List entitylist, int a, int b, int c, int d)
    {
    	if (instance == null)
    		return new RenderChunk(world, entitylist, a, b, c, d);
    	return instance.create(world, entitylist, a, b, c, d);
    }
    
    public static boolean tryDispatch(ChunkProvider2 provider2, RenderLayer renderType, boolean useMultipass)
    {
    	// Any exception, including one from a missing listener, is printed and detaches the
    	// listener, so later calls fall through to the defaults.
    	try {
    		return instance.tryDispatch(provider2, renderType, useMultipass);
    	} catch(Exception exception) {
    		exception.printStackTrace();
    		setListener(null);
    	}
    	return false;
    }
    
    public ProxyHolder()
    {
    }
}
