/*
 * Holds private integer codes in two numbered series, 1000 to 1004 and 2000 to 2004, along with a
 * few small settings and a percent-sign character. It also has instance fields for a handler, a
 * buffer, a loader and a count.
 */
package unnamed;

public class ProtocolConstants {
	
	private static int NONE = 0;
	private static int LIMIT = 5;
	private static char PERCENT_SIGN = '%';
	private static int FIELD_COUNT = 3;
	private static int FLAG = 1;
	private static int FIELD_B = 4;
	
	
	/**
	 * The TYPE codes count up by one from TYPE_BASE, which is 2000.
	 */
	private static int TYPE_B = 2001;
	private static int TYPE_C = 2002;
	private static int TYPE_D = 2003;
	private static int TYPE_E = 2004;
	private static int TYPE_BASE = 2000;
	
	private static int CODE_BASE = 1000;
	/**
	 * The CODE values are CODE_BASE plus 1 to 4.
	 */
	private static int CODE_B = 1001;
	private static int CODE_C = 1002;
	private static int CODE_D = 1003;
	private static int CODE_E = 1004;

	private ItemActionBehavior behavior;
	private int code;
	private String label;
	private AbstractNode node;
	private MapBase map;
	private ResourceLoader2 loader;
	private int count;
	private StringBuffer packetBuffer;
	private AbstractNode protocolHandler;
	private int length;
	private static Class klass;

}
