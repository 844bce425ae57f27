package unnamed;

/**
 * Thrown by Parser when its text is not well-formed JSON or cannot be read.
 */
public class JsonException extends RuntimeException
{
    public JsonException(String message)
    {
        super(message);
    }

    public JsonException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public JsonException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
