/*
 * A CommandException whose no-argument form uses a fixed table message and otherwise passes
 * message and arguments up.
 */
package unnamed;

public class CommandRangeException extends CommandException {
   public CommandRangeException() {
      this(CommandMessages.stringTable[895]);
   }

   public CommandRangeException(String message, Object... args) {
      super(message, args);
   }
}
