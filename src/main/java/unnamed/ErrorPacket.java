/*
 * Exception carrying the fixed error code 1002, with or without a message.
 */
package unnamed;

public final class ErrorPacket extends ErrorCodeException3
{
    public ErrorPacket()
    {
        super(1002);
    }

    public ErrorPacket(String message)
    {
        super(1002, message);
    }
}
