/*
 * Contract for a channelled source that reads 16-bit samples into caller buffers.
 */
package unnamed;

public interface SampleSource {
	int getChannels();

	void open();

	void close();

	void setListener(FrameDecoder listener);

	void read(short[] buffer, int offset, int length) throws WrappedException2;
}
