/*
 * Adds a playing query to the paulscode SoundSystem. The query holds the library's THREAD_SYNC
 * lock while it looks up a source by name in the current sound library. The one-argument
 * constructor has an empty body, so it relies on SoundSystem's no-argument constructor.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

public final class SoundPlayer extends SoundSystem
{
	public SoundPlayer(SoundManager2 mgr,Object ignored)
	{
		this(mgr);
	}

	public final boolean playing(String filename)
	{
		synchronized(SoundSystemConfig.THREAD_SYNC)
		{
			// Before any sound library is set, every name reports as not playing.
			if(this.soundLibrary == null)
			{
				return false;
			}
			else
			{
				Source source = (Source)this.soundLibrary.getSources().get(filename);
				// A missing source gives false. A source that is paused or still preloading counts
				// as playing.
				return source != null && (source.playing() || source.paused() || source.preLoad);
			}
		}
	}

	public SoundPlayer(SoundManager2 manager)
	{
	}
}
