/*
 * Command that sends a player a message parsed from JSON text given as its arguments. The first
 * argument names the target player, resolved through resolveObject, and every later argument is
 * joined into one string and parsed by JsonNodeAdapter. A parse failure becomes a
 * CommandRangeException carrying the root cause's message. Only the first argument position gets
 * online player names as tab completions.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public final class JsonSetCommand extends AbstractArgumentParser {

    private ItemPickerDialog commandSource;
    private WeightedItemStack commandParser;

    @Override
    public final boolean checkPermission(final String[] args, final int index) {
        if (index == 0) return true;
        else return false;
    }

    @Override
    public final int permissionLevel() {
        return 2;
    }

    @Override
    public final void execute(final CommandSender commandSource, final String[] args) {
        // Needs a player plus at least one JSON word; fewer than two arguments throws before any
        // player lookup.
        if (args.length < 2) throw new CommandException2(ConstantStringTable.stringTable[1009]);

        final ServerPlayer thePlayer = this.resolveObject(commandSource, args[0]);

        final int startindex = 1;
        final String[] jsonParts = args;
        final StringBuilder sb = new StringBuilder();

        // join the remaining arguments back into one JSON text
        for (int i = startindex; i < jsonParts.length; ++i) {
            // The separator goes only between parts, so args {p, a, b} build a, separator, b with
            // nothing before the first.
            if (i > startindex) sb.append(StringTable2.stringTable[123]);
            sb.append(jsonParts[i]);
        }
        final String json = sb.toString();

        try {
            thePlayer.sendMessage(JsonNodeAdapter.parse(json));
        } catch (JsonParseException e) {
            final Throwable rootCause = ExceptionUtils.getRootCause(e);
            // When no root cause is returned, a fixed table string stands in for the message.
            throw new CommandRangeException(ConstantStringTable.stringTable[1010], rootCause == null ? StringTable2.stringTable[29] : rootCause.getMessage());
        }

    }

    @Override
    public final String getUsage() {
        return ConstantStringTable.stringTable[1008];
    }

    @Override
    public final String getCommandName() {
        return ConstantStringTable.stringTable[1009];
    }

    @Override
    public final List getTabCompletions(final String[] args) {
        // Any other argument position returns null rather than an empty list.
        if (args.length == 1) return completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames());
        else return null;
    }

}
