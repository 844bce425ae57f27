package unnamed;

/**
 * The throwable of a LoggingEvent, with the logger that logged it.
 */
public final class ThrowableInfo {
   private Throwable throwable;
   private LoggerImpl logger;

   public ThrowableInfo(Throwable throwable, LoggerImpl logger) {
      this.throwable = throwable;
      this.logger = logger;
   }
}
