/*
 * Resolves a URI's host name with InetAddress.getByName. Any failure, such as
 * UnknownHostException, escapes unchecked through sneakyThrow. A URI without a host yields null,
 * which getByName resolves to the loopback address.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;

public final class HostResolver implements AddressResolver
{
	public HostResolver(OutputSession session)
	{
	}

	@Override
	public final InetAddress resolve(URI uri)
	{
		try
		{
			return InetAddress.getByName(uri.getHost());
		}
		catch(Throwable thrown)
		{
			// sneakyThrow never returns. The throw exists only so the compiler sees this path end.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any exception, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
