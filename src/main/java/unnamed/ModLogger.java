/*
 * Holds one shared log4j logger and a marker whose parent is ConnectionHandler.packetMarker. Each
 * instance also owns two SlotCache counters that incrementCounter and incrementSecondary feed
 * through touch with a hash and a long.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class ModLogger {

	private static Logger LOGGER = LogManager.getLogger();

	/**
	 * Because of the parent, filters on ConnectionHandler.packetMarker also match this marker.
	 */
	private static Marker MARKER = MarkerManager.getMarker(StringPool.strings[345], ConnectionHandler.packetMarker);

	public SlotCache primaryCounter = new SlotCache();
	public SlotCache secondaryCounter = new SlotCache();

	public final void incrementCounter(final int itemHash, final long six) {
		primaryCounter.touch(itemHash, six);
	}

	public final void incrementSecondary(final int itemHash, final long i) {
		secondaryCounter.touch(itemHash, i);
	}

	public static Logger getLogger() {
		return LOGGER;
	}

	/** The same logger as getLogger(). */
	public static Logger initLogger() {
		return LOGGER;
	}

	public static Marker getMarker() {
		return MARKER;
	}

}
