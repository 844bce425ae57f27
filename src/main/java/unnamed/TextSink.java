package unnamed;

/**
 * Text output target with line, string, integer writes and flush.
 */
public interface TextSink {

	public abstract void writeLine(String line);

	public abstract void flush();

	public abstract void write(String s);

	public abstract void append(String character);

	public abstract void write(int i);
}
