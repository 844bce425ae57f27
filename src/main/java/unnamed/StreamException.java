package unnamed;

/**
 * A failure while reading the frames of an audio stream, carrying the reader's error code in its
 * message.
 */
public class StreamException extends WrappedException2
{
    public StreamException(int errorCode, Throwable cause)
    {
        super("Bitstream error 0x" + Integer.toHexString(errorCode), cause);
    }
}
