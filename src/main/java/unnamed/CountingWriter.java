/*
 * Forwards each string to the wrapped writer `out` and adds its length to charCount only when the
 * write succeeds, rethrowing IO failures unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class CountingWriter extends DelegatingWriter
{
    public long charCount;

    public final void write(String str)
    {
        try
        {
            this.out.write(str);
            this.charCount += str.length();
        }
        catch (IOException e)
        {
            String[] strings = WriterStrings.strings;
            throw new UncheckedIOException(e);
        }
    }
}
