/*
 * Holds the parts of one log event: message, pattern, arguments, throwable, timestamp, logger and
 * context. No methods read them.
 */
package unnamed;

public final class LogEntry2 implements Marker6 {
   private Object[] arguments;
   private String message;
   public DelegatingLogger logger;
   private PersistableMarker marker;
   private EventSource source;
   private String pattern;
   private EnumSwitchMap7 level;
   private Throwable thrown;
   private String loggerName;
   private ChannelDispatcher dispatcher;
   private long timestamp;
   private LogContext context;
}
