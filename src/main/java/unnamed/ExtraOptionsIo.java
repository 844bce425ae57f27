package unnamed;

import java.io.File;
import java.io.PrintWriter;

/**
 * Options kept in the options file beside the game's own lines: written after them, and read from
 * the same file once the game's lines are read.
 */
public interface ExtraOptionsIo {
	void save(PrintWriter writer);

	void load(File file);
}
