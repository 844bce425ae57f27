/*
 * Static helpers that send messages to one Log4j logger at info, warn or error level, each
 * prefixed with the same string-table entry; the formatted variants build the message with
 * String.format first.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ShaderLogger
{
    private ResourcePool pool;
    private QuadrupedModel helper;
    private BuildingPiece ref;
    private static String prefix;
    private static Logger logger;
    
    public static void warn(final String message) {
        ShaderLogger.logger.warn(FallbackStrings.strings[266] + message);
    }
    
    public static void error(final String message) {
        ShaderLogger.logger.error(FallbackStrings.strings[266] + message);
    }
    
    public static void warnFormatted(final String message, final Object... args) {
        // String.format throws IllegalFormatException when the pattern and arguments do not match,
        // before anything is logged.
        final String formatted = String.format(message, args);
        ShaderLogger.logger.warn(FallbackStrings.strings[266] + formatted);
    }
    
    public static void info(final String message) {
        ShaderLogger.logger.info(FallbackStrings.strings[266] + message);
    }
    
    static {
        ShaderLogger.prefix = "[Shaders] ";
        // With no argument, LogManager.getLogger names the logger after the calling class, here
        // ShaderLogger.
        ShaderLogger.logger = LogManager.getLogger();
    }
    
    public static void infoFormatted(final String message, final Object... args) {
        final String formatted = String.format(message, args);
        ShaderLogger.logger.info(FallbackStrings.strings[266] + formatted);
    }
}
