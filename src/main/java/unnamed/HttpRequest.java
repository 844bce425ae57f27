/*
 * Holds the parts of an HTTP request as public fields: target URL, port, proxy, path, host, query,
 * headers and body, plus a retry count. The constructor fills all of these except retries, and the
 * static strings name the request methods and protocol versions.
 */
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest
{

    public String url = null;
    public Map<String, String> headers;
    public int port = 0;
    public Proxy proxy = Proxy.NO_PROXY;
    public String path = null;
    public String host = null;
    public String query = null;
    private HttpConnection connection;
    private GeneratorType sslContext;
    public byte[] body;
    public int retries = 0;
    public static String GET = "GET";
    private static String HEAD = "HEAD";
    private static String POST = "POST";
    private static String httpVersion10 = "HTTP/1.0";
    public static String httpVersion11 = "HTTP/1.1";

    public HttpRequest(String url, int port, Proxy proxy, String path, String host, String query,
                       Map<String, String> headers, byte[] body)
    {
        this.headers = new LinkedHashMap();
        this.url = url;
        this.port = port;
        this.proxy = proxy;
        this.path = path;
        this.host = host;
        this.query = query;
        // The map passed in replaces the LinkedHashMap made above, so the caller's map is the one
        // stored.
        this.headers = headers;
        this.body = body;
    }
}
