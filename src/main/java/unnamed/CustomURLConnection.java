/*
 * URL connection whose input stream comes from the game client's chunkLoader resolving the owning
 * handler's provider; connect does nothing, so getInputStream does all the work on each call.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class CustomURLConnection extends URLConnection
{
    private ResourceStreamHandler owner;
    
    @Override
    public final void connect() {
    }
    
    public CustomURLConnection(final ResourceStreamHandler owner, final URL url) {
        super(url);
        this.owner = owner;
    }
    
    @Override
    public final InputStream getInputStream() {
        return GameClient.getInstance().chunkLoader.resolve(this.owner.provider).openStream();
    }
}
