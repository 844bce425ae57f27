/*
 * Reports readiness, finds resources by path and opens a stream; getInputStream and getStream both
 * delegate to openStream.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceLoader3
{
	public boolean isReady();
	public Resource findResource(String path);
	
	public InputStream openStream();

	public default InputStream getInputStream()
	{
		return openStream();
	}

	public default InputStream getStream()
	{
		return openStream();
	}
}
