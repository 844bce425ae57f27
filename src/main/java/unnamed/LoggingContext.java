/*
 * Holds the state a connection attempt shares with the thread that runs it: the connection
 * handler, a volatile running flag and the screen to return to. Access goes through static methods
 * that take the instance explicitly, several of them aliases for the same field. The logger is
 * created once when the class loads.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingContext {
	
	private ConnectionHandler player;
	/**
	 * Volatile so a flag change made on one thread is seen by the connecting thread. The
	 * constructor starts it at false.
	 */
	private volatile boolean running;
	private ContextHolder context;
	private GuiScreenHandler watcher;
	private static Logger LOGGER;
	
	public static ConnectionHandler setPlayer(LoggingContext instance, ConnectionHandler p) {
		// Returns the value just assigned, so callers can store and use the handler in one
		// expression.
		return instance.player = p;
	}
	
	public static ConnectionHandler getPlayer(LoggingContext instance) {
		return instance.player;
	}
	
	/** The names the connecting thread calls: the cancel flag, and the connection set and read. */
	public static boolean isStopped(LoggingContext instance) {
		// Reads the same field as isRunning, so both return the same value.
		return instance.running;
	}

	public static ConnectionHandler attachChannel(LoggingContext instance, ConnectionHandler p) {
		return setPlayer(instance, p);
	}

	public static ConnectionHandler getPipeline(LoggingContext instance) {
		return instance.player;
	}

	public static Logger getLogger() {
		return LOGGER;
	}
	
	/** The screen to return to, under the name the connecting thread uses. */
	public static GuiScreenHandler getClientSession(LoggingContext instance) {
		return instance.watcher;
	}

	public static GuiScreenHandler getWatcher(LoggingContext instance) {
		return instance.watcher;
	}
	
	public static boolean isRunning(LoggingContext instance) {
		return instance.running;
	}
	
	public LoggingContext(GuiScreenHandler watcher) {
		super();
		running = false;
		this.watcher = watcher;
	}
	
	static {
		// With no argument, LogManager names the logger after the calling class.
		LOGGER = LogManager.getLogger();
	}
}
