/*
 * Declares the state of a delimiter-separated text writer, including its per-column writers.
 */
package unnamed;

public class CsvWriter
{

	private boolean closed;

	public Appendable writer;

	public char delimiter;

	private int columnCount;

	private static int bufferSize = 200;

	private Writers[] columns;

}
