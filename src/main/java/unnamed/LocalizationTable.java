package unnamed;

import java.util.Map;

/**
 * One HTTP response as read from a connection: the status code and line, the headers in the order
 * received, and the body (null when there is none).
 */
public final class LocalizationTable
{
    public int statusCode;
    public String statusLine;
    private Map<String, String> headers;
    public byte[] payload;

    public LocalizationTable(int statusCode, String statusLine, Map<String, String> headers, byte[] payload)
    {
        this.statusCode = statusCode;
        this.statusLine = statusLine;
        this.headers = headers;
        this.payload = payload;
    }

    /**
     * The value of the named header, or null when the response has none.
     */
    public final String lookup(String name)
    {
        return this.headers.get(name);
    }
}
