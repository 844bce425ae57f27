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

	/** The heading of the work in progress (DownloadTask's name for write(String)). */
	default void setStatus(String status) {
		this.write(status);
	}

	/** The heading, starting over (LoadingScreen's name for writeLine). */
	default void displayMessage(String message) {
		this.writeLine(message);
	}

	/** The heading (LoadingScreen's name for write(String)). */
	default void displayMessageStrict(String message) {
		this.write(message);
	}

	/** The heading or line the screens keep under this name; by default write(String). */
	default void setTitle(String title) {
		this.write(title);
	}

	/** The line under the heading (MessageScreen3's name for append). */
	default void setTitleText(String text) {
		this.append(text);
	}

	/** The percentage done (LoadingScreen's name for write(int)). */
	default void drawFrame(int percent) {
		this.write(percent);
	}

	/** The percentage done (MessageScreen3's name for write(int)). */
	default void setScrollOffset(int percent) {
		this.write(percent);
	}

	/** The percentage done (DownloadTask's name for write(int)). */
	default void setProgress(int percent) {
		this.write(percent);
	}
}
