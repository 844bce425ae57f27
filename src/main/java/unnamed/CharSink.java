/*
 * Character output target, where the default write(String) hands the string's whole char array to
 * writerNL.
 */
package unnamed;

import java.io.IOException;

public interface CharSink
{
	void writerNL(char[] data, int offset, int length) throws IOException;
	
	default void write(String s) throws IOException
	{
		char[] data = s.toCharArray();
		writerNL(data, 0, data.length);
	}
	
	void flush() throws IOException;
}
