/*
 * Contract for suggesting completions, listing nodes and executing a sender's input string,
 * execution yielding an int.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CommandDispatcher
{

    List suggest(CommandSender iCommandSender, String s);

    Map getNodes();

    List listNodes(CommandSender iCommandSender);

    int execute(CommandSender iCommandSender, String s);

}
