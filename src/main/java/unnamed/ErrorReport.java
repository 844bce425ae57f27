/*
 * Holds an error report's public text, severity, time and serial fields next to private links to a
 * stack, throwable, context and listener. The constructor stamps the creation time and creating
 * thread, sets string-table defaults and severity VARIANT_3, and draws a class-wide serial.
 * toString renders severity and name between fixed table strings.
 */
package unnamed;

/**
 *	Base class for error reports.
 */
public abstract class ErrorReport {
	
	private DoorPlacer stack;
	private Throwable error;
	private PositionCommand context;
	private ErrorListener listener;
	
	public String
		message,
		detail,
		threadName,
		name,
		tag,
		prefix;
	
	public Variant severity;
	
	public long
		timestamp,
		serial;
	
	private static long idCounter;
	
	public String toString() {
		StringBuffer stringBuffer;
		
		stringBuffer = new StringBuffer();
		
		stringBuffer.append(
			new StringBuffer()
			.append(AttributeStrings.strings[710])
			.append(severity)
			.append(LocalizedStrings.strings[291])
			.append(name)
			.append(LocalizedStrings.strings[2])
			.toString()
		);
		
		return stringBuffer.toString();
	}

	public ErrorReport() {
		this.timestamp = System.currentTimeMillis();
		this.prefix = AttributeStrings.strings[709];
		this.name = LocalizedStrings.strings[29];
		this.severity = Variant.VARIANT_3;
		this.serial = nextId();
		this.threadName = Thread.currentThread().toString();
		this.message = LocalizedStrings.strings[29];
		this.detail = LocalizedStrings.strings[29];
		
	}
	
	/**
	 * Increments before returning, so the first report gets serial 1; being static synchronized,
	 * concurrent constructors never receive the same serial.
	 */
	private static synchronized long nextId() {
		return idCounter += 1L;
	}

}
