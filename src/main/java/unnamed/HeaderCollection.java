package unnamed;

import java.util.Iterator;

/**
 * A set of named text headers plus a body of bytes (CaseInsensitiveMap).
 */
public interface HeaderCollection
{
    byte[] getData();

    String getHeader(String key);

    Iterator<String> headerNames();

    void onProperty(String key, String value);

    boolean hasHeader(String key);
}
