/*
 * Holds stream-related fields plus two static names, set once in the static initializer to the
 * standard output and error stream names, with no methods of its own.
 */
package unnamed;

public final class ConsoleStreams extends ConfigHolder2
{
    private CompressedTagIO errStream;
    private LogStreamTarget logStream;
    private DualBytePacket outStream;
    private static String outStreamName;
    private static String errStreamName;
    private FallbackValueWrapper delegate;
    private boolean enabled2;
    private String label;
    
    static {
        ConsoleStreams.outStreamName = "System.out";
        ConsoleStreams.errStreamName = "System.err";
    }
}
