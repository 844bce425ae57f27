package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;

/**
 * Opens the socket of an HTTP connection, then writes the connection's requests to it one after
 * another, in the order they were queued.
 */
public final class ProxySocketThread extends Thread
{
    private static final String CRLF = "\r\n";
    private HttpConnection connection;

    public ProxySocketThread(HttpConnection connection)
    {
        super(LiteralStrings.literals[370]);
        this.connection = connection;
    }

    @Override
    public final void run()
    {
        try
        {
            this.connect();

            while (!Thread.interrupted())
            {
                NodeRef ref = this.connection.takeNextRequest();
                OutputStream out = this.connection.getOutputStream();
                writeRequest(ref.parent, out);
            }
        }
        catch (InterruptedException e)
        {
            return;
        }
        catch (Exception e)
        {
            this.connection.reportError(e);
        }
    }

    /**
     * The connection's url and redirectCount hold the host and port it was made for.
     */
    private void connect() throws IOException
    {
        Socket socket = new Socket(this.connection.proxy);
        socket.connect(new InetSocketAddress(this.connection.url, this.connection.redirectCount), 5000);
        socket.setSoTimeout(5000);
        this.connection.attachSocket(socket);
    }

    /**
     * Writes the request line (method, file, version), the headers, an empty line and the body.
     */
    private static void writeRequest(HttpRequest request, OutputStream out) throws IOException
    {
        write(out, request.path + " " + request.host + " " + request.query + CRLF);
        Iterator iterator = request.headers.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry header = (Map.Entry)iterator.next();
            write(out, header.getKey() + ": " + header.getValue() + CRLF);
        }

        write(out, CRLF);

        if (request.body != null)
        {
            out.write(request.body);
        }
    }

    private static void write(OutputStream out, String text) throws IOException
    {
        out.write(text.getBytes("ASCII"));
    }
}
