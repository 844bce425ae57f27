/*
 * A thread that accepts connections on a server socket until the socket closes or an accept fails.
 * While the count is below the limit, each new socket and its writer are stored under the object's
 * lock and the client gets a message that includes the new count. Past the limit, the client gets
 * a rejection message and its socket is closed. shutdown closes every stored socket under the same
 * lock and then the server socket, and this makes a blocked accept throw, which ends run. finalize
 * also calls shutdown.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

public final class ConnectionListener extends Thread {

    /** Serves the clients that connect to the given socket, at most maxClients at a time. */
    public ConnectionListener(ServerSocket serverSocket, int maxClients)
    {
        this.serverSocket = serverSocket;
        this.maxClients = maxClients;
        this.clients = new Vector();
        this.writers = new Vector();
    }

    public final void shutdown()
    {
        synchronized(this)
        {
            Enumeration enu1 = clients.elements();
            while (enu1.hasMoreElements()) 
            {
                try 
                {
                    ((Socket) enu1.nextElement()).close();
                } 
                catch (InterruptedIOException e) 
                {
                    // Sets the thread's interrupt flag again, since catching the exception clears
                    // the interrupt.
                    Thread.currentThread().interrupt();
                } 
                catch (IOException e) 
                {
                } 
                catch (RuntimeException e) 
                {
                }
            }
        }

        try 
        {
            serverSocket.close();
        } 
        catch (InterruptedIOException e) 
        {
            Thread.currentThread().interrupt();
        } 
        catch (IOException e) 
        {
        } 
        catch (RuntimeException e) 
        {
        }
    }

    public final void finalize()
    {
        shutdown();
    }

    public final void run()
    {
        while (!serverSocket.isClosed()) 
        {
            try 
            {
                Socket socket = serverSocket.accept();
                PrintWriter out = new PrintWriter(socket.getOutputStream());

                // The vectors grow only in this branch, so at most maxClients sockets are kept.
                if(clients.size() < maxClients)
                    synchronized(this)
                    {
                        clients.addElement(socket);
                        writers.addElement(out);
                        out.print(ConstantStrings.strings[826] + clients.size() + ConstantStrings.strings[827]);
                        out.flush();
                    }
                else
                {
                    out.print(ConstantStrings.strings[828]);
                    out.flush();
                    socket.close();
                }
                // After a success the loop goes on. An exception falls through to the break below,
                // so one failed accept stops the listener.
                continue;
            } 
            catch (final Exception e) 
            {
                if (e instanceof InterruptedIOException || e instanceof InterruptedException) 
                    Thread.currentThread().interrupt();

                // When shutdown has closed the socket, the exception is expected, so nothing is
                // logged.
                if (!serverSocket.isClosed()) 
                    Log.error(ConstantStrings.strings[829], e);
            }

            break;
        }
        try 
        {
            serverSocket.close();
        } 
        catch (InterruptedIOException e) 
        {
            Thread.currentThread().interrupt();
        } 
        catch (IOException e) 
        {
        }
    }

    private int maxClients;
    private ServerSocket serverSocket;
    private Vector clients; // "Socket" objects.
    private Vector writers;
}
