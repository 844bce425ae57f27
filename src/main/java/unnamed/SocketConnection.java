/*
 * Wraps a socket's input and output streams in data streams when constructed and keeps the network
 * system reference. Any failure while creating them is printed and swallowed, so the object is
 * still built with input or output possibly left null.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

public final class SocketConnection
{
    private ConnectionListener listener;
    private DemoWorld queue;
    private DataInputStream input;
    private DataOutputStream output;
    private ProtocolState state;
    private StreamSettings settings;
    private SessionHandler sessionHandler;
    private Socket socket;
    private ConnectionWriter writer;
    private ConnectionReader reader;
    private NetworkSystem networkSystem;

    public SocketConnection(Socket socket, NetworkSystem networkSystem)
    {
        this.networkSystem = networkSystem;

        try
        {
            this.input = new DataInputStream(socket.getInputStream());
            this.output = new DataOutputStream(socket.getOutputStream());
        }
        catch (InterruptedIOException interruptedioexception)
        {
            // Restores the interrupt flag cleared by the exception, so code later on this thread
            // can still see that it was interrupted.
            Thread.currentThread().interrupt();
            interruptedioexception.printStackTrace();
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        catch (RuntimeException runtimeexception)
        {
            runtimeexception.printStackTrace();
        }
    }
}
