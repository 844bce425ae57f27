package unnamed;

/**
 * Receives fetched bytes together with the URL they came from.
 */
public interface DataCallback
{
    /*========================== START OF CLASS CODE ==========================*/

    public abstract void onData(String sourceUrl, byte[] data);
    
}
