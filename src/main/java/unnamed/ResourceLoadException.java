/*
 * Unchecked exception built from an UnsupportedEncodingException; the constructor keeps neither
 * cause nor message.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ResourceLoadException extends RuntimeException
{

    public ResourceLoadException(UnsupportedEncodingException unsupportedencodingexception)
    {
    }
}
