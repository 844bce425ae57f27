package unnamed;

import java.io.InputStream;

public final class Mp3Player
{
    private int frameCount;
    private FrameDecoder decoder;
    private FrameStream stream;
    private FrameBuffer frameBuffer;
    private AudioOutput device;
    private PlaybackState playbackState;
    private int sampleCount;
    private boolean finished;
    private PlaybackListener listener;
    private boolean closed;
    
    public Mp3Player(final InputStream inputStream, final AudioOutput inputDevice) throws PlaybackException {
        this.closed = false;
        this.stream = new FrameStream(inputStream);
        this.decoder = new FrameDecoder();
        if (inputDevice != null) {
            this.device = inputDevice;
        }
        else {
            this.device = AudioRegistry.getInstance().createDevice();
        }
        this.device.open(this.decoder);
    }
    
    /**
     * Decodes up to n frames and stops at the first one that fails; once the stream ends, buffered
     * audio is flushed and the player closes.
     */
    public final boolean play(int n) throws PlaybackException {
        boolean b = true;
        while (n-- > 0 && b) {
            b = this.decodeFrame();
        }
        final AudioOutput output = this.device;
        if (!b && output != null) {
            output.flush();
            synchronized (this) {
                this.close();
            }
        }
        return b;
    }
    
    private boolean decodeFrame() throws PlaybackException {
        try {
            final AudioOutput output = this.device;
            // A null device means the player was closed.
            if (output == null) {
                return false;
            }
            final FrameHeader header = this.stream.readHeader();
            if (header == null) {
                return false;
            }
            final SampleOutput decoded = (SampleOutput)this.decoder.decode(header, this.stream);
            synchronized (this) {
                // The device is read again under the lock because close may have cleared it while
                // the frame was being decoded.
                final AudioOutput current = this.device;
                if (current != null) {
                    current.read(decoded.samples, 0, decoded.positions[0]);
                }
            }
            this.stream.closeFrame();
            return true;
        }
        catch (RuntimeException ex) {
            throw new PlaybackException(MessageStrings.strings[445], ex);
        }
    }
    
    /**
     * Calling this more than once is harmless, because the device is set to null on the first
     * call; errors from closing the stream are ignored.
     */
    public final synchronized void close() {
        final AudioOutput output = this.device;
        if (output != null) {
            this.closed = true;
            this.device = null;
            output.close();
            output.release();
            try {
                this.stream.close();
            }
            catch (StreamException ignored) {}
        }
    }
}
