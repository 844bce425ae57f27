package unnamed;

public final class ResourceLoaderThread extends Thread
{
    private DataCallback callback;
    private String resourceName;

    @Override
    public final void run()
    {
        // Any exception from the download leads to a call with null data. The callback runs once.
        byte abyte0[];
        try
        {
            // The download and the callback both run on this thread, not the caller's.
            abyte0 = HttpDownloader.downloadBytes(resourceName, GameClient.getInstance().connectionProxy);
        }
        catch (Exception exception)
        {
            callback.onData(resourceName, (byte[])null);
            return;
        }
        callback.onData(resourceName, abyte0);
    }

    public ResourceLoaderThread(String s, DataCallback t)
    {
        callback = null;
        resourceName = null;
        resourceName = s;
        callback = t;
    }
}
