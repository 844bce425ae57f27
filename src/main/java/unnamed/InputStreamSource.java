package unnamed;

import java.io.InputStream;

/**
 * Opens a resource by name; null when there is none.
 */
public interface InputStreamSource
{
    InputStream getStream(String name);
}
