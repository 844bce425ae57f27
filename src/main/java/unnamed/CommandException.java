package unnamed;

public class CommandException extends RuntimeException
{
    public Object args[];

    public CommandException(String message, Object... args1)
    {
        super(message);
        // The varargs array is kept as passed, not merged into the message.
        args = args1;
    }
}
