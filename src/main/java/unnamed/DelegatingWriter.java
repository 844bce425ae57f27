package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * A Writer that hands every write, flush and close on to out.
 */
public abstract class DelegatingWriter extends Writer
{
    protected Writer out;

    protected DelegatingWriter()
    {
    }

    protected DelegatingWriter(Writer out)
    {
        this.out = out;
    }

    @Override
    public void write(char[] buffer, int offset, int length) throws IOException
    {
        this.out.write(buffer, offset, length);
    }

    @Override
    public void flush() throws IOException
    {
        this.out.flush();
    }

    @Override
    public void close() throws IOException
    {
        this.out.close();
    }
}
