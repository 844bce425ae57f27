/*
 * A set of named sound sources. Each method loads, checks, creates, fetches, renames or removes a
 * source by its name. cleanup releases them all, and getSourceNames can fail with a
 * ConfigException.
 */
package unnamed;

import java.util.List;

public interface SoundEngine
{
	public boolean loadSource(String name,TextSink sink);
	public boolean hasSource(String name);
	public boolean isPlaying(String name);
	public ImageListener getSource(String name);
	public ImageCache createSource(String name,boolean flag);
	public void cleanup();
	public boolean removeSource(String name);
	public void renameSource(String name,String newName);
	public List getSourceNames() throws ConfigException;
}
