/*
 * Opens a named resource as a stream, trying the class path first. If that fails, it tries a
 * prefixed name in a second store and reads it fully into memory.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ResourceStreamProvider implements InputStreamSource
{
    private FieldAccessor2 loader;

    @Override
    public final InputStream getStream(String s)
    {
        // Resolved through ResourceObjectLoader's class loader, and gives null when not found.
        InputStream inputstream = ResourceObjectLoader.class.getResourceAsStream(s);

        if (inputstream == null)
        {
            // Fall back to the alternative resource store
            String s1 = ElementStrings.stringTable[605] + s;
            // Logs the prefixed name on each fallback.
            System.out.println(ElementStrings.stringTable[606] + s1);

            if (Angles.resourceExists(s1))
            {
                inputstream = new ByteArrayInputStream(Angles.readResourceBytes(s1));
            }
        }

        // Still null when neither source has the resource.
        return inputstream;
    }
}
