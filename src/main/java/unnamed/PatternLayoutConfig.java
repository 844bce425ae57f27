/*
 * Declares fields only; the two static strings are layout patterns, one full line and one message
 * plus newline.
 */
package unnamed;

public final class PatternLayoutConfig extends SystemProperties {
	private StringBuffer buffer;
	private MapDataFactory lastValue;
	private static String conversionPattern = "%r [%t] %p %c %x - %m%n", messagePattern = "%m%n";
	private AbstractNode holder;
	private FloatKeyHeap owner;
	private int count, maxLength;

	private String name;
	private FloatParameter appender;
}
