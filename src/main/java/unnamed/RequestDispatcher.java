package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends HTTP requests down shared keep-alive connections, one per host, port and proxy. A
 * connection that takes no more requests is replaced by a new one.
 */
public final class RequestDispatcher
{
    private static Map<String, HttpConnection> connections = new HashMap<String, HttpConnection>();

    private RequestDispatcher()
    {
    }

    /**
     * A GET request for the url. Only plain http is served.
     */
    public static HttpRequest create(String url, Proxy proxy) throws IOException
    {
        URL parsed = new URL(url);

        if (!parsed.getProtocol().equals("http"))
        {
            throw new IOException(LiteralStrings.literals[878] + parsed);
        }

        String file = parsed.getFile();
        String host = parsed.getHost();
        int port = parsed.getPort();

        if (port <= 0)
        {
            port = 80;
        }

        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put(LiteralStrings.literals[880], LiteralStrings.literals[881] + System.getProperty("java.version"));
        headers.put(LiteralStrings.literals[883], host);
        headers.put(LiteralStrings.literals[884], "*/*");
        headers.put(LiteralStrings.literals[886], LiteralStrings.literals[887]);
        return new HttpRequest(host, port, proxy, HttpRequest.GET, file, HttpRequest.httpVersion11, headers, new byte[0]);
    }

    /**
     * Queues the request on the connection to its host, opening a new connection when there is
     * none or the current one is full or closed.
     */
    public static synchronized void submit(NodeRef ref)
    {
        HttpRequest request = ref.parent;
        String key = request.url + ":" + request.port + "-" + request.proxy;
        HttpConnection connection = connections.get(key);

        while (connection == null || !connection.addRequest(ref))
        {
            connection = new HttpConnection(request.url, request.port, request.proxy);
            connections.put(key, connection);
        }
    }

    /**
     * Sends the request and waits for its response; the exception that ended the request is
     * thrown as an IOException.
     */
    public static LocalizationTable execute(HttpRequest request) throws IOException
    {
        final Object lock = new Object();
        final LocalizationTable[] response = new LocalizationTable[1];
        final Exception[] failure = new Exception[1];

        synchronized (lock)
        {
            submit(new NodeRef(request, new ResponseHandler()
            {
                public void onResponse(LocalizationTable result)
                {
                    synchronized (lock)
                    {
                        response[0] = result;
                        lock.notifyAll();
                    }
                }

                public void onException(Exception e)
                {
                    synchronized (lock)
                    {
                        failure[0] = e;
                        lock.notifyAll();
                    }
                }
            }));

            while (response[0] == null && failure[0] == null)
            {
                try
                {
                    lock.wait();
                }
                catch (InterruptedException e)
                {
                    throw new IOException(LiteralStrings.literals[891]);
                }
            }
        }

        if (failure[0] != null)
        {
            throw failure[0] instanceof IOException ? (IOException)failure[0] : new IOException(failure[0].getMessage(), failure[0]);
        }

        return response[0];
    }
}
