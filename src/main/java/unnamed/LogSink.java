/*
 * Callback that logs a message at a level for a sender and handler.
 */
package unnamed;

public interface LogSink {
   void log(CommandSender sender, CommandHandler handler, int level, String message, Object... args);
}
