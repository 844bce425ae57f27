/*
 * Plays MP3 data by reading frame headers from a DataReader, decoding each frame with a
 * FrameDecoder, and passing the samples to a SampleSource. play drives decodeFrame for a bounded
 * number of frames. When decoding stops, play closes the player. close clears the device field
 * under the object lock, and decodeFrame treats a null device as the end of playback. After close,
 * further play calls return false at once.
 */
package unnamed;

import java.io.InputStream;

public final class Mp3Player
{
    private int frameCount;
    private FrameDecoder decoder;
    private DataReader stream;
    private FrameBuffer frameBuffer;
    private SampleSource device;
    private PlaybackState playbackState;
    private int sampleCount;
    private boolean finished;
    private PlaybackListener listener;
    private boolean closed;
    
    public Mp3Player(final InputStream inputStream, final SampleSource inputDevice) throws WrappedException2 {
        this.closed = false;
        this.stream = new DataReader(inputStream);
        this.decoder = new FrameDecoder();
        if (inputDevice != null) {
            this.device = inputDevice;
        }
        else {
            // Without a caller-supplied device, one is created through the registry.
            this.device = AudioRegistry.getInstance().createDevice();
        }
        this.device.setListener(this.decoder);
    }
    
    public final boolean play(int n) throws WrappedException2 {
        boolean b = true;
        // At most n frames are tried, and the loop stops at the first failure; for example,
        // play(3) decodes up to three frames, while n ≤ 0 decodes none and returns true.
        while (n-- > 0 && b) {
            b = this.decodeFrame();
        }
        final SampleSource output = this.device;
        // Teardown happens only when a frame could not be decoded, not when the count simply ran
        // out.
        if (!b && output != null) {
            output.open();
            synchronized (this) {
                this.close();
            }
        }
        return b;
    }
    
    private boolean decodeFrame() throws WrappedException2 {
        try {
            final SampleSource output = this.device;
            if (output == null) {
                return false;
            }
            final PoseData header = this.stream.readHeader();
            if (header == null) {
                return false;
            }
            final FloatToShortWriter decoded = (FloatToShortWriter)this.decoder.decode(header, this.stream);
            synchronized (this) {
                // The device is read again under the lock because close may have set it to null
                // since the earlier check.
                final SampleSource current = this.device;
                if (current != null) {
                    current.read(decoded.samples, 0, decoded.positions[0]);
                }
            }
            // The frame is released only after its samples have been handed over.
            this.stream.closeFrame();
            return true;
        }
        catch (RuntimeException ex) {
            throw new WrappedException2(MessageStrings.strings[445], ex);
        }
    }
    
    public final synchronized void close() {
        final SampleSource output = this.device;
        // A second call finds the device already null and does nothing, so close runs its teardown
        // once.
        if (output != null) {
            this.closed = true;
            this.device = null;
            output.close();
            output.getChannels();
            try {
                this.stream.close();
            }
            catch (StreamException ignored) {}
        }
    }
}
