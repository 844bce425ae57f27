/*
 * Declares a source of named input streams, with a name, an existence check and a refresh.
 */
package unnamed;

import java.io.InputStream;

public interface ResourcePack2
{
    InputStream openStream(final String p0);
    
    String getName();
    
    void refresh();
    
    boolean exists2(final String p0);
}
