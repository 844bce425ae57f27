package unnamed;

public final class ResourceLoaderThread extends Thread
{
    private DataCallback callback;
    private String resourceName;

    @Override
    public final void run()
    {
        // Any exception here, including one thrown by the success callback, leads to a call with
        // null data. So the callback can run twice.
        try
        {
            // The download and the callback both run on this thread, not the caller's.
            byte abyte0[] = HttpDownloader.downloadBytes(resourceName, GameClient.getInstance().connectionProxy);
            callback.onData(resourceName, abyte0);
            return;
        }
        catch (Exception exception)
        {
            callback.onData(resourceName, (byte[])null);
        }
    }

    public ResourceLoaderThread(String s, DataCallback t)
    {
        callback = null;
        resourceName = null;
        resourceName = s;
        callback = t;
    }
}
