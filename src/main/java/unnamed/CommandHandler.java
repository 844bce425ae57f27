/*
 * Defines a command: its name, aliases, usage, sender and argument checks, tab completions and
 * execution, and makes handlers comparable.
 */
package unnamed;

import java.util.List;

public interface CommandHandler extends Comparable
{
    boolean checkPermission(String[] command, int index);

    void execute(CommandSender sender, String[] args);

    String getCommandName();

    String getUsage();

    boolean isSenderAllowed(CommandSender sender);

    List getTabCompletions(String[] args);

    List getAliases();
}
