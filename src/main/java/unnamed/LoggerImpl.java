package unnamed;

/**
 * A named logger, as a LoggingEvent names the logger it came from.
 */
public class LoggerImpl {
   public String name;
}
