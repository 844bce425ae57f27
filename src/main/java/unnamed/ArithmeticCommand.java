/*
 * Handles a command that gives a player experience, either as levels when the number carries a
 * trailing suffix or as plain points when it does not. The target is the player named in the
 * second argument, or the sender when there is none. Tab completion offers online player names
 * only for that second argument.
 */
package unnamed;

import java.util.List;

public final class ArithmeticCommand extends AbstractArgumentParser {

    private ParsedSpecifier first;
    private DefaultInstance second;
    private NetworkChannelInitializer2 channel;
    private UnsupportedMapBase mapBase;
    private FungusBlock fungus;

    @Override
    public final int permissionLevel() {
        return 2;
    }

    @Override
    public final boolean checkPermission(final String[] input, final int mode) {
        // Only mode 1 passes, whatever the input.
        if (mode == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final String getUsage() {
        return CommandStrings.VALUES[686];
    }

    @Override
    public final String getCommandName() {
        return CommandStrings.VALUES[687];
    }

    @Override
    public final void execute(final CommandSender sender, final String[] input) {
        if (input.length <= 0) {
            throw new CommandException2(CommandStrings.VALUES[687]);
        }
        String value = input[0];
        // A trailing suffix selects the adjusting form; it is stripped before parsing
        final boolean hasSuffix = value.endsWith(ConstantStringTable.stringTable[269]) || value.endsWith(SymbolStrings.VALUES[261]);
        final ServerPlayer subject;
        // A value that is only the suffix character is not shortened, so parseInt sees it whole.
        if (hasSuffix && value.length() > 1) {
            value = value.substring(0, value.length() - 1);
        }
        int num = parseInt(value);
        // Example: an input of -5 with the suffix gives num -5, so negative is true and num
        // becomes 5 for the message.
        final boolean negative = num < 0;
        if (negative) {
            num = -num;
        }
        // The second argument, when present, is resolved to a player; otherwise the sender itself
        // becomes the subject.
        if (input.length > 1) {
            subject = resolveObject(sender, input[1]);
        } else {
            subject = asType(sender);
        }
        // The adjusting form restores the sign for addExperienceLevel and picks the message by sign.
        if (hasSuffix) {
            if (negative) {
                subject.addExperienceLevel(-num);
                sendMessage(sender, this, CommandStrings.VALUES[688], new Object[] { num, subject.getName() });
                return;
            }
            subject.addExperienceLevel(num);
            sendMessage(sender, this, CommandStrings.VALUES[689], new Object[] { num, subject.getName() });
            return;
        }
        // Without the suffix, negative values are rejected, so addExperience only receives non-negative
        // numbers.
        if (negative) {
            throw new CommandException2(CommandStrings.VALUES[690]);
        }
        subject.addExperience(num);
        sendMessage(sender, this, CommandStrings.VALUES[691], new Object[] { num, subject.getName() });
    }

    @Override
    public final List getTabCompletions(final String[] args) {
        // Only the second argument position gets suggestions, and every other position returns
        // null.
        if (args.length == 2) {
            return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames());
        }
        return null;
    }
}
