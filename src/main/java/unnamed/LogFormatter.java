/*
 * Declares a formatter-style appender subclass with uninitialised instance state and a set of
 * static integer constants. The constants are fixed once in the static initialiser. The class body
 * declares no methods, so nothing here reads the fields.
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class LogFormatter extends AppenderBase {
	
	private String title;
	private BlockClusterGenerator generator;
	private String message;
	private StatusTextCallable statusCallable;
	private String name;
	private NotificationOverlay2 overlay;
	private LogView view;
	private SimpleDateFormat dateFormat;
	private boolean enabled;
	private int counter;
	private boolean flag;
	private boolean visible;
	/**
	 * Four spaces, assigned in the static block.
	 */
	private static String INDENT;
	private static int OFFSET_136;
	private static int OFFSET_152;
	private static int OFFSET_88;
	private static int OFFSET_56;
	private static int OFFSET_144;
	private static int OFFSET_32;
	private static int OFFSET_48;
	private static int OFFSET_0;
	private static int OFFSET_168;
	private static int OFFSET_40;
	private static int OFFSET_176;
	private static int OFFSET_184;
	private static int START_0;
	private static int OFFSET_128;
	private static int OFFSET_160;
	private static int OFFSET_64;
	private static int OFFSET_24;
	private static int OFFSET_16;
	private static int OFFSET_8;
	private static int STEP_1;
	private static int OFFSET_72;
	private static int OFFSET_80;
	
	static {
		INDENT = "    ";
		OFFSET_136 = 136;
		OFFSET_152 = 152;
		OFFSET_88 = 88;
		OFFSET_56 = 56;
		OFFSET_144 = 144;
		OFFSET_32 = 32;
		OFFSET_48 = 48;
		OFFSET_0 = 0;
		OFFSET_168 = 168;
		OFFSET_40 = 40;
		OFFSET_176 = 176;
		OFFSET_184 = 184;
		START_0 = 0;
		OFFSET_128 = 128;
		OFFSET_160 = 160;
		OFFSET_64 = 64;
		OFFSET_24 = 24;
		OFFSET_16 = 16;
		OFFSET_8 = 8;
		STEP_1 = 1;
		OFFSET_72 = 72;
		OFFSET_80 = 80;
	}
}
