/*
 * Plays 16-bit signed little-endian PCM through a javax.sound SourceDataLine that is opened and
 * started on the first onData call. Unless format was set beforehand, it is built with
 * activeTask.frameCount as the sample rate and activeTask.mode as the channel count. Each batch of
 * samples is packed into a reusable byte buffer and written to the line. update drains the line,
 * onStop closes it, and getChannels reports the playback position.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

public final class AudioLineOutput extends SoundSink {
    /**
     * Stays null until onData opens a line, so update and onStop do nothing before the first
     * write.
     */
    private SourceDataLine line = null;

    public AudioFormat format = null;
    /**
     * Scratch array that only grows and is reused between calls, so it can be longer than the data
     * in it.
     */
    private byte[] buffer;

    @Override
    public final void onStop() {
        if (line != null)
            line.close();
    }

    // Packs 16-bit samples into the reusable buffer as little-endian bytes.
    private byte[] convertToBytes(short[] data, int offset, int length) {
        // Two bytes per sample: 3000 samples need 6000 bytes, which exceeds the initial 4096, so
        // the buffer is reallocated to 7024.
        final int bytes = length << 1;
        if (this.buffer.length < bytes)
            this.buffer = new byte[bytes + 1024];

        byte[] b = buffer;
        int i = 0;
        while (length-- > 0) {
            short v = data[offset++];
            // Low byte first, then high byte: 0x1234 becomes 0x34, 0x12.
            b[i++] = (byte) v;
            b[i++] = (byte) (v >>> 8);
        }
        return b;
    }

    @Override
    public final void onData(short[] data, int offset, int length)
            throws WrappedException2 {
        if (line == null) {
            Throwable exception = null;

            try {
                if (format == null)
                    format = new AudioFormat(activeTask.frameCount, 16, activeTask.mode,
                            true, false);
                Line l = AudioSystem.getLine(new DataLine.Info(
                        SourceDataLine.class, format));
                // If AudioSystem returns another line type, line stays null and the check below
                // throws with a null cause.
                if (l instanceof SourceDataLine) {
                    SourceDataLine s = (SourceDataLine) l;
                    s.open(format);
                    s.start();
                    line = s;
                }
            } catch (RuntimeException e) {
                exception = e;
            } catch (LinkageError e) {
                exception = e;
            } catch (LineUnavailableException e) {
                exception = e;
            }

            if (line == null) {
                throw new WrappedException2(LocalizedStrings.strings[19], exception);
            }
        }
        byte[] b = convertToBytes(data, offset, length);
        // Writes only the bytes just packed, since the buffer may hold stale bytes beyond them.
        line.write(b, 0, length << 1);
    }

    @Override
    public final void update() {
        if (line != null) {
            line.drain();
        }
    }

    public final int getChannels() {
        // Converts microseconds to milliseconds and gives 0 before a line is open.
        return line == null ? 0 : (int) (line.getMicrosecondPosition() / 1000L);
    }

    public AudioLineOutput() {
        buffer = new byte[4096];
    }
}
