/*
 * Maps command names and aliases to handlers and runs typed input lines. execute trims the line,
 * strips a leading prefix, splits it on a separator and looks up the first token. It then runs the
 * handler once, or once per player when an argument selects several players, and sends each error
 * to the sender as a coloured message. execute returns how many runs succeeded. listNodes and
 * suggest offer only handlers the sender may use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandRegistry implements CommandDispatcher
{
	    private static Logger logger = LogManager.getLogger();
    /**
     * Keys are usage names and aliases, so one handler can appear under several keys. allNodes
     * holds each handler once.
     */
    private Map<String, CommandHandler> nodes = new HashMap<>();
    private Set<CommandHandler> allNodes = new HashSet<>();

    public CommandRegistry()
    {
    }

    public final CommandHandler register(CommandHandler command)
    {
        List<String> aliases = command.getAliases();
        // Registering under the usage name overwrites any earlier entry, including an alias that
        // belongs to another command.
        this.nodes.put(command.getUsage(), command);
        this.allNodes.add(command);
        if (aliases != null)
        {
            for (String s : aliases)
            {
                CommandHandler icommand = (CommandHandler)this.nodes.get(s);

                // an alias never replaces a command registered under that exact name
                if (icommand == null || !icommand.getUsage().equals(s))
                {
                    // An alias does replace another command's alias. If A was registered with
                    // alias y, a later B with alias y takes it over, because A's usage is not y.
                    this.nodes.put(s, command);
                }
            }
        }

        return command;
    }

    @Override
    public final int execute(CommandSender sender, String input)
    {
        input = input.trim();

        if (input.startsWith(StringTable2.table[145]))
        {
            // The whole prefix is dropped, and only when the input begins with it.
            input = input.substring(StringTable2.table[145].length());
        }

        // A split with no limit drops trailing empty pieces. dropFirst then removes the command
        // name, leaving only the arguments.
        String[] astring = input.split(Pattern.quote(StringTable2.table[123]));
        String s = astring[0];
        astring = dropFirst(astring);
        CommandHandler icommand = (CommandHandler)this.nodes.get(s);
        CommandHandler command = icommand;
        // -1 means that no argument is expanded into a list of players.
        int i = -1;
        if (icommand != null)
        {
            for (int j = 0; j < astring.length; ++j)
            {
                // first argument that the command expands to several targets
                if (icommand.checkPermission(astring, j) && ArgumentParser.isNonDefault(astring[j]))
                {
                    i = j;
                    break;
                }
            }
        }

        int l = 0;

        try
        {
            if (command == null)
            {
                // Whichever catch clause below matches the type reports an unknown command to the
                // sender.
                throw new FormattedException3();
            }

            if (!command.isSenderAllowed(sender))
            {
                FormattedText2 TextMessage = new FormattedText2(ConstantStrings.strings[901]);
                TextMessage.getStyle().setColor(ChatFormat.ERROR);
                sender.sendMessage(TextMessage);
            }
            else if (i >= 0)
            {
                // Each player found runs the command separately, with that player's name in the
                // argument. A failure for one player is reported, and the remaining players still
                // run. For example, three players with one failure leave l at 2.
                ServerPlayer[] aentityplayermp = ArgumentParser.parseEntries(sender, astring[i]);
                String s1 = astring[i];
                ServerPlayer[] aentityplayermp1 = aentityplayermp;
                int k = aentityplayermp.length;

                for (int l1 = 0; l1 < k; ++l1)
                {
                    ServerPlayer entityplayermp = aentityplayermp1[l1];
                    astring[i] = entityplayermp.getName();

                    try
                    {
                        command.execute(sender, astring);
                        ++l;
                    }
                    catch (CommandException commandexception)
                    {
                        FormattedText2 TextMessage1 = new FormattedText2(commandexception.getMessage(), commandexception.args);
                        TextMessage1.getStyle().setColor(ChatFormat.ERROR);
                        sender.sendMessage(TextMessage1);
                    }
                }

                // This puts the original selector text back in the argument array.
                astring[i] = s1;
            }
            else
            {
                try
                {
                    command.execute(sender, astring);
                    ++l;
                }
                catch (CommandException commandexception1)
                {
                    FormattedText2 TextMessage2 = new FormattedText2(commandexception1.getMessage(), commandexception1.args);
                    TextMessage2.getStyle().setColor(ChatFormat.ERROR);
                    sender.sendMessage(TextMessage2);
                }
            }
        }
        catch (CommandException2 illegalchatexception)
        {
            FormattedText2 TextMessage3 = new FormattedText2(ConstantStrings.strings[902], new Object[] {new FormattedText2(illegalchatexception.getMessage(), illegalchatexception.args)});
            TextMessage3.getStyle().setColor(ChatFormat.ERROR);
            sender.sendMessage(TextMessage3);
        }
        catch (CommandException commandexception2)
        {
            FormattedText2 TextMessage4 = new FormattedText2(commandexception2.getMessage(), commandexception2.args);
            TextMessage4.getStyle().setColor(ChatFormat.ERROR);
            sender.sendMessage(TextMessage4);
        }
        catch (Throwable throwable1)
        {
            // Any other error gets a generic message. It is logged with the input after trimming
            // and prefix removal.
            FormattedText2 TextMessage5 = new FormattedText2(ConstantStrings.strings[903]);
            TextMessage5.getStyle().setColor(ChatFormat.ERROR);
            sender.sendMessage(TextMessage5);
            logger.error(ConstantStrings.strings[904] + input + StringTable2.table[356], throwable1);
        }

        // Returns 0 when the command is unknown, not permitted, or failed every time.
        return l;
    }

    @Override
    public final List listNodes(CommandSender sender)
    {
        List<CommandHandler> list = new ArrayList();

        // Going through allNodes, not nodes, lists each handler once, however many aliases it has.
        // HashSet gives no set order.
        for (CommandHandler icommand : this.allNodes)
        {
            if (icommand.isSenderAllowed(sender))
            {
                list.add(icommand);
            }
        }

        return list;
    }

    @Override
    public final List suggest(CommandSender sender, String args)
    {
        // The -1 limit keeps trailing empty pieces. So "name " splits into ["name", ""], and the
        // handler is asked to complete an empty first argument.
        String[] astring = args.split(Pattern.quote(StringTable2.table[123]), -1);
        String s = astring[0];

        if (astring.length == 1)
        {
            List<String> list = new ArrayList();

            for (Map.Entry<String, CommandHandler> entry : this.nodes.entrySet())
            {
                // Names and aliases are both offered, because both are keys in nodes.
                if (AbstractArgumentParser.startsWithIgnoreCase(s, (String)entry.getKey()) && ((CommandHandler)entry.getValue()).isSenderAllowed(sender))
                {
                    list.add((String)entry.getKey());
                }
            }

            return list;
        }
        else
        {
            if (astring.length > 1)
            {
                CommandHandler icommand = (CommandHandler)this.nodes.get(s);

                if (icommand != null)
                {
                    return icommand.getTabCompletions(dropFirst(astring));
                }
            }

            // Returns null when the first token names no command.
            return null;
        }
    }

    /**
     * Copies all elements but the first, so [a, b, c] becomes [b, c]. An empty array would give a
     * negative array size.
     */
    private static String[] dropFirst(String[] arr)
    {
        String[] astring = new String[arr.length - 1];

        for (int i = 1; i < arr.length; ++i)
        {
            astring[i - 1] = arr[i];
        }

        return astring;
    }

    @Override
    public final Map getNodes()
    {
        // Returns the live map, not a copy, so changes made through it affect dispatch.
        return this.nodes;
    }
}
