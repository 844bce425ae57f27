/*
 * Holds private state only, two hash tables, a print writer and several other fields, with no
 * methods.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.Hashtable;

public class ConnectionLog {
	private Hashtable sessions;
	private PrintWriter writer;
	private WindowCloseListener2 handler;
	private FormattedText options;
	private boolean closed;
	private int retryCount;
	private Hashtable pending;
}
