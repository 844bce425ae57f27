package unnamed;

/**
 * A failure while decoding an audio frame, carrying the decoder's error code in its message: 513
 * for an unsupported layer, 514 for an illegal allocation code.
 */
public class DecodeException extends WrappedException2
{
    public DecodeException(int errorCode, Throwable cause)
    {
        super("Decoder error 0x" + Integer.toHexString(errorCode), cause);
    }
}
