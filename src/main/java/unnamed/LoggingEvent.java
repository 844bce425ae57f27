/*
 * Records one logging call: the logger name and instance, a context object, the message object, an
 * optional wrapped throwable and a creation timestamp. Only the constructor assigns these, and the
 * remaining fields keep their defaults.
 */
package unnamed;

import java.util.Hashtable;

public final class LoggingEvent {

   private String message;
   private boolean active;
   private Shape renderer;
   private TempDirectory hierarchy;
   private String fullyQualifiedName;
   private static Class loadedClass;
   public transient LoggerImpl logger;
   /**
    * Captured once, when the class initializes, rather than per event.
    */
   private static long startTime = System.currentTimeMillis();
   public transient String loggerName;
   private static Class[] parameterTypes;
   private Hashtable properties;
   private boolean enabled = true;
   private NativeBatch locationInfo;
   private static String toLevelMethodName = "toLevel";
   private String levelName;
   public transient PriorityLevel mdcContext;
   private static Hashtable registry;
   private transient Object messageObject;
   private static long serialVersionUID = -868428216207166145L;
   private static Integer[] integerConstants;
   public ThrowableInfo throwableInfo;
   public long timestamp;
   public String threadName;

   static {
      Integer[] integers = new Integer[1];
      (new Class[1])[0] = int.class;
      new Hashtable(3);
   }

   public LoggingEvent(String loggerName, LoggerImpl logger, PriorityLevel mdcContext, Object message, Throwable throwable) {
      this.active = true;
      this.loggerName = loggerName;
      this.logger = logger;
      // The thread name comes from the logger's name field, not from the calling thread.
      this.threadName = logger.name;
      this.mdcContext = mdcContext;
      this.messageObject = message;
      // Without a throwable, throwableInfo stays null, so readers must check it.
      if(throwable != null) {
         this.throwableInfo = new ThrowableInfo(throwable, logger);
      }

      // The timestamp is taken last, after the throwable has been wrapped.
      this.timestamp = System.currentTimeMillis();
   }
}
