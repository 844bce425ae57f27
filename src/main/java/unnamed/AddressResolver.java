/*
 * Declares one operation that maps a URI to an InetAddress.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;

public interface AddressResolver
{

    public abstract InetAddress resolve(URI uri);
}
