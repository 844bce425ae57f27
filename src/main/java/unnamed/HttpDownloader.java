package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Fetches the whole body of a URL through the given proxy.
 */
public final class HttpDownloader
{
    /**
     * Any answer outside the 2xx range fails with an IOException that carries the status code.
     */
    public static byte[] downloadBytes(String url, Proxy proxy) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        connection.setDoInput(true);
        connection.setDoOutput(false);
        connection.connect();

        int status = connection.getResponseCode();
        if (status / 100 != 2)
        {
            connection.disconnect();
            throw new IOException(String.valueOf(status));
        }

        InputStream stream = connection.getInputStream();
        try
        {
            return IOUtils.toByteArray(stream);
        }
        finally
        {
            IOUtils.closeQuietly(stream);
            connection.disconnect();
        }
    }
}
