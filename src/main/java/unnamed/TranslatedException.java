package unnamed;

public class TranslatedException extends RuntimeException
{
    public Object args[];

    public TranslatedException(String message, Object... args1)
    {
        super(message);
        // The varargs array is kept as passed, not merged into the message.
        args = args1;
    }
}
