package unnamed;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class HttpConnection
{
    /** The normal host for this connection */
    public String url = null;

    /** The proxy for this connection */
    public Proxy proxy = Proxy.NO_PROXY;
    
    /** Requests that have been accepted and still await their response */
    private List<NodeRef> inFlight = new LinkedList<NodeRef>();
    
    /** List of requests that need to be transmitted */
    private List<NodeRef> writeQueue = new LinkedList<NodeRef>();
    
    private NativeLibraryLoader listener;
    
    /** The socket for this connection */
    private Socket socket = null;
        
    /** Input stream for data from the server */
    private InputStream inputStream = null;
    
    /** Output stream for data to the server */
    private OutputStream outputStream = null;
    
    /** Worker thread started with this connection */
    private ProxySocketThread readerThread = null;
        
    /** Second worker thread started with this connection */
    private ResponseReaderThread writerThread = null;
    
    private DoorBlock callback;
    
    private static int defaultTimeoutMillis = 5000;

    private static int defaultConnectTimeoutMillis = 5000;

    /** Line break string to use */
    private static String lineBreak = "\n";
    
    /** Pattern to match on absolute redirect URLs */
    private static Pattern absoluteUrlPattern = Pattern.compile(StringTable.strings[277]);

    /** requests accepted on this connection */
    private int requestCount = 0;

    /** are we handling a response right now? */
    private boolean handlingResponse = false;

    /** 
     * How long to keep a connection alive after total idle time, 
     * unless the Keep-Alive can extend it.
     */
    private long keepAliveTimeoutMillis = 5000;
    
    /** max number of requests on a single connection, from Keep-Alive */
    private int maxRequests = 1000;
    
    /** when did we have our last request or activity on this connection? */
    private long lastActivityMillis = System.currentTimeMillis();
    
    /** have we been closed yet? */
    private boolean closed = false;
    
    public int redirectCount = 0;

    /**
     * Create an HTTP connection to one host
     * 
     * @param url
     * @param redirectCount
     * @param proxy 
     */
    public HttpConnection(String url, int redirectCount, Proxy proxy)
    {
        // Fields are set before the worker threads start, so both threads see them once running.
        this.url = url;
        this.redirectCount = redirectCount;
        this.proxy = proxy;
        
        // start the first worker thread
        this.readerThread = new ProxySocketThread(this);
        this.readerThread.start();
        
        // start the second worker thread
        this.writerThread = new ResponseReaderThread(this);
        this.writerThread.start();
    }

    /**
     * Do we have space for any more requests?
     * @return
     */
    private synchronized boolean isFull()
    {
        // A closed connection counts as full, so callers place the request elsewhere.
        if (this.closed == true)
            return true;
        
        // The count never goes down, so once maxRequests have been accepted this connection takes
        // no more.
        if (this.requestCount >= this.maxRequests)
            return true;
        
        return false;
    }
    
    /**
     * Try to add another request.  If we can take it, return true.  If our
     * connection is full, return false
     * @param ref
     * @return
     */
    public final synchronized boolean addRequest(NodeRef ref)
    {
        if (this.isFull())
            return false;

        // put the request in flight and into the writer queue
        this.enqueue(ref, this.inFlight);
        // The in-flight list matches responses in order; the write queue feeds the thread that
        // sends requests.
        this.enqueue(ref, this.writeQueue);

        // increase our request count
        this.requestCount++;
        
        return true;
    }

    /**
     * 
     * Create an HTTP connection to one host
     * 
     * @param url 
     * @param redirectCount 
     */
    public HttpConnection(String url, int redirectCount)
    {
        this(url, redirectCount, Proxy.NO_PROXY);
    }
    
    /**
     * Wait for our socket's input stream to become available, since our
     * socket is created asynchronously.
     * @return
     * @throws InterruptedException
     */
    public final synchronized InputStream getInputStream() throws InterruptedException
    {
        while(this.inputStream == null)
        {
            this.checkTimeout();
            // Waits in one-second slices so the timeout is checked even if nobody calls notifyAll.
            this.wait(1000);
        }
        
        return this.inputStream;
    }

    /**
     * Shut down once the connection has been idle for longer than allowed
     */
    private void checkTimeout()
    {
        // No timeout applies before a socket is attached.
        if (this.socket != null)
        {
            long timeout = this.keepAliveTimeoutMillis;
            
            // With requests awaiting responses the limit is a fixed 5000 ms rather than the
            // keep-alive value. With nothing in flight and keep-alive at 15000 ms, activity at
            // time t shuts down after t + 15000.
            if (this.inFlight.size() > 0)
                timeout = 5000;
                
            long now;
            if ((now = System.currentTimeMillis()) > this.lastActivityMillis + timeout)
            {
               this.shutdown(new InterruptedException(StringTable.strings[269] + timeout));
            }
        }
    }
    
    /**
     * Handle the response to the request at the head of the in-flight list
     * @param response
     */
    public final synchronized void handleResponse(NodeRef ref, LocalizationTable response) 
    {
        if (this.closed)
            return;
        
        // While this is set, a shutdown resubmits every remaining in-flight request instead of
        // failing the head one, which is no longer the request whose response was read.
        this.handlingResponse = true;
        this.touch();
        
        // Responses must come back in the order requests were accepted, so the one answered has to
        // be the head of the in-flight list; any other ref is rejected.
        if (this.inFlight.size() > 0 && this.inFlight.get(0) == ref)
        {
            this.inFlight.remove(0);
        }
        else
        {
            this.handlingResponse = false;
            throw new IllegalArgumentException(StringTable.strings[270] + ref);  
        }
           
        String redirectUrl = response.lookup(LiteralStrings.literals[137]);
        
        // follow 3xx responses that carry a target
        if (response.statusCode / 100 == 3 && redirectUrl != null)
        {                   
            // Caps a redirect chain: once the originating request has 5 retries, the 3xx response
            // itself is handed to the node.
            if (ref.parent.retries < 5)
            {
                try
                {
                    // do we have an absolute URL?
                    if (!absoluteUrlPattern.matcher(redirectUrl).matches())
                    {
                        if (redirectUrl.startsWith(StringTable.strings[271]))
                        {
                            redirectUrl = StringTable.strings[272] + redirectUrl;
                        }
                        else // resolve against the original request
                        { 
                            // host, with the port unless it is 80
                            String authority = ref.parent.url;
                            // The port is written into the authority only when it is not 80.
                            if (ref.parent.port != 80)
                                authority = authority + LiteralStrings.literals[209] + ref.parent.port;
                            
                            if (redirectUrl.startsWith(StringPool.strings[145]))
                            {
                                redirectUrl = TextPool.strings[327] + authority + redirectUrl;
                            }
                            else
                            {
                                int separatorIndex;
                                // Otherwise the target is resolved against the part of the host
                                // string up to and including its last separator; with no
                                // separator, one is inserted after the authority.
                                if ((separatorIndex = ref.parent.host.lastIndexOf(StringPool.strings[145])) < 0)
                                {
                                    redirectUrl = TextPool.strings[327] + authority + StringPool.strings[145] + redirectUrl;
                                }
                                else
                                {
                                    redirectUrl = TextPool.strings[327] + authority + ref.parent.host.substring(0, separatorIndex + 1) + redirectUrl;
                                }
                            }                            
                        }
                    }
                    
                    HttpRequest request = RequestDispatcher.create(redirectUrl, ref.parent.proxy);
                    // Carries the retry count forward so the cap applies across the whole chain.
                    request.retries = ref.parent.retries + 1;
                    
                    NodeRef newRef = new NodeRef(request, ref.node);
                    
                    RequestDispatcher.submit(newRef);
                }
                catch (IOException e)
                {
                    // A failure to build or submit the redirect goes to the node as an exception
                    // instead of a response.
                    ref.node.onException(e);
                }
            }
            else
            {
                ref.node.onResponse(response);
            }
        }
        else
        {
            ref.node.onResponse(response);
        }

        // Runs after the response is delivered, so a shutdown triggered by the headers only
        // resubmits the requests still in flight behind it.
        this.readHeaders(response);
        this.handlingResponse = false;
    }
    
    /**
     * Wait for our output stream to become available
     * @return
     * @throws InterruptedException
     */
    public final synchronized OutputStream getOutputStream() throws InterruptedException
    {
        while(this.outputStream == null)
        {
            this.checkTimeout();
            this.wait(1000);
        }
        
        return this.outputStream;
    }
    
    /**
     * Shutdown this connection
     */
    public final synchronized void abort(Exception e)
    {
        this.shutdown(e);
    }

    /**
     * Take the next request off the list for this connection
     * @return
     * @throws IOException 
     * @throws InterruptedException 
     */
    public final synchronized NodeRef takeNextRequest() throws IOException, InterruptedException
    {
        // flush any pending writes
        if (this.writeQueue.size() <= 0 && this.outputStream != null)
            this.outputStream.flush();
            
        // remove it from the write queue
        return this.pollRequest(this.writeQueue, true);
    }
    
    /**
     * Add a NodeRef to a list and notify() anyone waiting
     * @param ref
     * @param list
     */
    private void enqueue(NodeRef ref, List<NodeRef> list)
    {
        list.add(ref);
        // Wakes threads blocked in pollRequest or waiting for the streams.
        this.notifyAll();
    }

    /**
     * Attach a socket to this Http connection
     * @param socket
     * @throws IOException 
     */
    public final synchronized void attachSocket(Socket socket) throws IOException
    {
        if (this.closed)
            return;
        
        // A connection takes only one socket; a second one is refused.
        if (this.socket != null)
            throw new IllegalArgumentException(StringTable.strings[268]);
        
        this.socket = socket;
        // Requests are small writes, so Nagle delay is disabled.
        this.socket.setTcpNoDelay(true);
        this.inputStream = this.socket.getInputStream();
        
        // Buffered so pipelined requests can be batched; takeNextRequest flushes once the write
        // queue runs dry.
        this.outputStream = new BufferedOutputStream(this.socket.getOutputStream());

        this.touch();
        
        // notify anyone waiting on i/o
        this.notifyAll();
    }

    /**
     * Peek at the next job in our list
     * @return
     * @throws InterruptedException 
     */
    public final synchronized NodeRef peekNextRequest() throws InterruptedException
    {
        return this.pollRequest(this.inFlight, false);
    }
    
    /**
     * We got some activity on this connection, refresh any memory of
     * when last activity happened.
     */
    public final synchronized void touch()
    {
        if (this.closed)
            return;

        this.lastActivityMillis = System.currentTimeMillis();
    }
        
    /**
     * Report an exception
     */
    public final synchronized void reportError(Exception e)
    {
        this.shutdown(e);
    }
    
    /**
     * Wait until the list has an item, then remove it or just peek at it
     * @param retrieve
     * @return
     * @throws InterruptedException
     */
    private NodeRef pollRequest(List<NodeRef> list, boolean retrieve) throws InterruptedException
    {
        // Always called with the monitor held, so wait releases it while the list is empty.
        while (list.size() <= 0) 
        {
            this.checkTimeout();
            this.wait(1000);
        }

        // Set directly, so activity is recorded even after close, unlike touch.
        this.lastActivityMillis = System.currentTimeMillis();

        if (retrieve)
            return list.remove(0);
        else
            return list.get(0);
    }

    /**
     * Close this connection, failing or resubmitting pending requests
     */
    private synchronized void shutdown(Exception e)
    {
        // Repeated calls do nothing after the first.
        if (this.closed)
            return;
        
        this.closed = true;
        
        // put everything back in the dispatcher
        if (this.inFlight.size() > 0)
        {
            // remove the first one, call its callback with the exception
            if (!this.handlingResponse)
            {
                // Only the head request gets the exception; the others are given back to the
                // dispatcher to retry on another connection.
                NodeRef ref = this.inFlight.remove(0);
                ref.node.onException(e);
            }
            
            // cycle around the rest of the requests and re-enqueue them
            while (this.inFlight.size() > 0)
            {
                RequestDispatcher.submit(this.inFlight.remove(0));
            }
        }
        
        // kill everything
        if (this.readerThread != null)
            this.readerThread.interrupt();
        
        if (this.writerThread != null)
            this.writerThread.interrupt();

        // A failure while closing is ignored; the streams are cleared either way.
        try
        {
            if (this.socket != null)
                this.socket.close();
        }
        catch (IOException e2)
        {
        }

        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
    }

    /**
     * Apply connection settings taken from the response headers
     */
    private void readHeaders(LocalizationTable response)
    {
        // shut the connection down when this header holds another value
        String connection;
        if ((connection = response.lookup(LiteralStrings.literals[886])) != null
            && !connection.toLowerCase().equals(LiteralStrings.literals[887]))
        {
            this.shutdown(new EOFException(StringTable.strings[273]));
        }
        
        String keepAlive;
        if ((keepAlive = response.lookup(StringTable.strings[274])) != null)
        {
            String keepAliveItems[] = Config2.splitString(keepAlive, StringTable.strings[275]);
            for (int i = 0; i < keepAliveItems.length; i++)
            {
                String keepAliveItem = keepAliveItems[i];
                String keepAlivePieces[];
                
                int splitIndex;
                
                // no equals sign
                if ((splitIndex = keepAliveItem.indexOf('=')) < 0)
                {
                    keepAlivePieces = new String[] { keepAliveItem };
                }
                else
                {
                    String key = keepAliveItem.substring(0, splitIndex);
                    String value = keepAliveItem.substring(splitIndex + 1);
                    
                    keepAlivePieces = new String[] { key, value };
                }
                
                if (keepAlivePieces.length >= 2)
                {
                    int timeout;
                    if (keepAlivePieces[0].equals(ConstantStrings.strings[745])
                            && (timeout = Config2.parseIntOr(keepAlivePieces[1], -1)) > 0)
                    {
                        // The header gives seconds: a value of 15 becomes 15000 ms.
                        this.keepAliveTimeoutMillis = timeout * 1000;
                    }
                    
                    int requests;
                    if (keepAlivePieces[0].equals(StringTable.strings[276])
                            && (requests = Config2.parseIntOr(keepAlivePieces[1], -1)) > 0)
                    {
                        this.maxRequests = requests;
                    }
                }
            }
        }
    }
}
