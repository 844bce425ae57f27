/*
 * Plays 16-bit PCM samples through a Java Sound SourceDataLine that onData opens lazily on its
 * first call and then sets to the launcher's volume. Each call packs the shorts into a reusable
 * byte buffer and writes them. update blocks until queued audio drains, getChannels reports the
 * line position, and onStop closes the line. Setting audioFormat and open before write makes the
 * line open at that format rather than one built from activeTask.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;

public final class AudioLineOutput2 extends SoundSink
{
	private byte[] buffer;
	
	private AudioFormat format;
	private javax.sound.sampled.SourceDataLine line;
	
	private AudioConfig sourceHolder;
	private ChunkLoader cursor;
	private NullRunThread loader;
	private ProfileListWidget reader;
	private WorldState decoder;
	private GameOptions state;
	
	public AudioLineOutput2()
	{
		line = null;
		format = null;
		
		// init buffer
		buffer = new byte[4096];
	}
	
	@Override
	public final void update()
	{
		if(line != null) line.drain();
	}
	
	@Override
	public final int getChannels()
	{
		int pos = 0;
		// Playback position in milliseconds (microseconds / 1000), or 0 before any line is open.
		if(line != null) pos = (int) (line.getMicrosecondPosition() / 1000L);
		
		return pos;
	}
	
	@Override
	public final void onData(short[] data, int offset, int length) throws WrappedException2
	{
		if(line == null)
		{
			Throwable cause = null;
			try
			{
				// The format is built once: 16-bit signed little-endian PCM, with
				// activeTask.frameCount as the sample rate and activeTask.mode as the channel
				// count.
				if(format == null) format = new AudioFormat(activeTask.frameCount, 16, activeTask.mode, true, false);
				
				// get the line
				Line raw = AudioSystem.getLine(new DataLine.Info(javax.sound.sampled.SourceDataLine.class, format));
				
				if(raw instanceof javax.sound.sampled.SourceDataLine)
				{
					javax.sound.sampled.SourceDataLine opened = (javax.sound.sampled.SourceDataLine) raw;
					opened.open(format);
					opened.start();
					line = opened;
					
					setGain(((Integer) Launcher.getInstance().settings.volume.content).intValue());
				}
			}
			catch(RuntimeException | LineUnavailableException | LinkageError sae)
			{
				cause = sae;
			}
			
			// A null line here means either an exception was caught or getLine returned something
			// other than a SourceDataLine, in which case cause stays null.
			if(line == null) throw new WrappedException2(StringTable2.entries[19], cause);
		}
		
		// The returned array is the shared buffer and may be longer than the data, so only length
		// << 1 bytes (two per sample) are written.
		byte[] buffer = convertToBytes(data, offset, length);
		
		// write data
		line.write(buffer, 0, (length << 1));
	}
	
	private final byte[] convertToBytes(short[] array, int offset, int length)
	{
		// get a buffer
		int bytes = (length << 1);
		// Grows with 1024 bytes of slack and never shrinks; e.g. 3000 samples need 6000 bytes,
		// more than the initial 4096, so a 7024-byte array replaces it.
		if(buffer.length < bytes) buffer = new byte[bytes + 1024];
		
		byte[] buf = buffer;
		for(int i = 0; length-- > 0; )
		{
			int v = array[offset++];
			// Low byte first, matching the little-endian format; the cast after >>> 8 keeps bits 8
			// to 15 of the sign-extended sample.
			buf[i++] = (byte) v;
			buf[i++] = (byte) (v >>> 8);
		}
		
		return buf;
	}
	
	@Override
	public final void onStop()
	{
		// close line
		if(line != null) line.close();
	}
	
	// The one-time device test (JavaSoundOutputFactory) opens the line at a format of its own,
	// with no decoder behind it: it sets audioFormat and open, writes, flushes and closes.
	public AudioFormat audioFormat;
	public boolean open;
	
	public final boolean isOpen()
	{
		return this.line != null;
	}
	
	public final void write(short[] data, int offset, int length) throws WrappedException2
	{
		if(this.open)
		{
			// The preset format is used only if onData has not already built one.
			if(format == null) format = this.audioFormat;
			// Marked running so that close() closes the line again.
			this.running = true;
		}
		this.onData(data, offset, length);
	}
	
	public final void flush()
	{
		this.update();
	}
	
	public final void setGain(float val)
	{
		if(line != null)
		{
			FloatControl gainControl = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
			float range = (gainControl.getMaximum() - gainControl.getMinimum());
			// Maps 0..100 linearly onto the control's range; e.g. min -80, max 6, val 50 gives 86
			// * 0.5 - 80 = -37.
			float value = range * (val / 100.0f) + gainControl.getMinimum();
			
			gainControl.setValue(value);
		}
	}
}
