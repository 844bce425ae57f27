/*
 * Turns raw command-argument strings into players, items, blocks, numbers and text nodes, throwing
 * formatted exceptions when a value can't be resolved or falls outside a range. The number helpers
 * build on each other: parseInt and parseFiniteDouble only parse, resolveIntInRange and
 * resolveDoubleInRange add inclusive bounds, and resolveRangedDouble adds offsets relative to a
 * base. Outgoing messages go through delegateMessage to a static LogSink installed by setProvider,
 * and are dropped until one is set. The completion helpers keep the options that start, ignoring
 * case, with the last argument, and the instance methods give CommandHandler defaults that order
 * handlers by usage.
 */
package unnamed;

import com.google.common.primitives.Doubles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractArgumentParser implements CommandHandler {
    private AppletHost context;

    /**
     * Passes 0 as the int argument to delegateMessage, so with no provider installed the message
     * is silently discarded.
     */
    public static void sendMessage(CommandSender sender, CommandHandler handler, String message, Object... args) {
        delegateMessage(sender, handler, 0, message, args);
    }

    public static ServerPlayer resolvePlayer(CommandSender sender) {
        return asType(sender);
    }

    /**
     * Never returns null: any sender that is not a ServerPlayer raises FormattedException4
     * instead.
     */
    public static ServerPlayer asType(CommandSender sender) {
        if (sender instanceof ServerPlayer)
            return (ServerPlayer)sender;
        else
            throw new FormattedException4(StringTable4.messages[243]);
    }

    public static ArgumentNode parseArgs(CommandSender sender, String[] args, int startIndex) {
        return parseArgsOptional(sender, args, startIndex, false);
    }

    /**
     * Children hang under a root built from labels[29], with labels[123] appended before each
     * child except the first. For args {x, a, b} and startIndex 1 the root holds a, then the
     * separator, then b. A startIndex at or past args.length gives a root with no children. With
     * parse set, an argument that parseAll can't resolve but that matchesPattern accepts is
     * rejected rather than kept as plain text.
     */
    public static ArgumentNode parseArgsOptional(CommandSender sender, String[] args, int startIndex, boolean parse) {
        NamedNode message = new NamedNode(StringTable2.labels[29]);

        for (int i = startIndex; i < args.length; ++i) {
            if (i > startIndex)
                message.appendText(StringTable2.labels[123]);

            ArgumentNode child = new NamedNode(args[i]);

            if (parse) {
                ArgumentNode parsed = ArgumentParser.parseAll(sender, args[i]);

                if (parsed != null)
                    child = parsed;
                else if (ArgumentParser.matchesPattern(args[i]))
                    throw new FormattedException4();
            }

            message.addChild(child);
        }

        return message;
    }

    /**
     * A selector match wins; only if parseOne returns null is the name looked up in the shared
     * profile cache, and a miss in both throws.
     */
    public static ServerPlayer resolveObject(CommandSender sender, String name)
    {
        ServerPlayer player = ArgumentParser.parseOne(sender, name);

        if (player != null)
            return player;

        ClientCacheWorker instance;
        player = (instance = ClientCacheWorker.getInstance()).profileCache.getPlayerByName(name);

        if (player == null)
            throw new FormattedException4();

        return player;
    }

    /**
     * A lookup by registry name comes first; a numeric name is then tried through forCapacity, and
     * a hit also sends the sender an ERROR-coloured text carrying the item's registry name.
     * Non-numeric text just falls through to the final exception.
     */
    public static Actor resolveItem(CommandSender sender, String name)
    {
        Actor item = (Actor) Actor.itemRegistry.getByName(name);

        if (item == null) {
            try {
                item = Actor.forCapacity(Integer.parseInt(name));

                if (item != null) {
                    FormattedText2 text;
                    (text = new FormattedText2(StringTable4.messages[244], Actor.itemRegistry.nameOf(item))).getStyle().setColor(ChatFormat.ERROR);
                    sender.sendMessage(text);
                }
            } catch (NumberFormatException ignore) { }
        }

        if (item == null)
            throw new FormattedException2(StringTable4.messages[245], name);

        return item;
    }

    public static Block resolveValue(CommandSender sender, String name)
    {
        if (Block.blockRegistry.containsName(name))
            return (Block) Block.blockRegistry.getByName(name);

        try {
            // A number is accepted only when indexTable holds an entry at that index; otherwise it
            // falls through to the same exception as an unknown name.
            int i = Integer.parseInt(name);

            // numeric ids are still accepted when the registry knows them
            if (Block.blockRegistry.indexTable.get(i) != null) {
                Block block = Block.getById(i);
                FormattedText2 text;
                (text = new FormattedText2(StringTable4.messages[244], Block.blockRegistry.nameOf(block))).getStyle().setColor(ChatFormat.ERROR);
                sender.sendMessage(text);
                return block;
            }
        } catch (NumberFormatException ignore) { }

        throw new FormattedException2(StringTable4.messages[245], name);
    }

    /**
     * Leaves the upper bound open by passing Integer.MAX_VALUE.
     */
    public static int resolveInt(CommandSender sender, String value, int min)
    {
        return resolveIntInRange(sender, value, min, Integer.MAX_VALUE);
    }

    public static int resolveInt(CommandSender sender, String value, int min, int max)
    {
        return resolveIntInRange(sender, value, min, max);
    }

    public static double resolveDoubleDefault(CommandSender sender, String value, double min)
    {
        return resolveDoubleInRange(sender, value, min, Double.MAX_VALUE);
    }

    /**
     * Gives the resolved player's name when the text matches a player, throws when it matches the
     * pattern but resolves to no player, and otherwise returns the text unchanged.
     */
    public static String resolveString(CommandSender sender, String name)
    {
        ServerPlayer player = ArgumentParser.parseOne(sender, name);

        if (player != null)
            return player.getName();

        if (ArgumentParser.matchesPattern(name))
            throw new FormattedException4();

        return name;
    }

    /**
     * The first value is appended bare, the last is preceded by messages[246] and any middle value
     * by labels[291]. For {a, b, c} this gives a, labels[291], b, messages[246], c; two values get
     * only messages[246] between them, and an empty array gives an empty string.
     */
    public static String joinValues(Object[] values)
    {
        StringBuilder message = new StringBuilder();

        for (int i = 0; i < values.length; ++i) {
            String value = values[i].toString();

            if (i > 0)
                if (i == values.length - 1)
                    message.append(StringTable4.messages[246]);
                else if (i > 0)
                    message.append(StringTable2.labels[291]);

            message.append(value);
        }

        return message.toString();
    }

    public static String joinCollection(Collection collection)
    {
        return joinValues((Object[]) collection.toArray(new String[collection.size()]));
    }

    /**
     * Applies the same separator rule as joinValues, but to nodes added as children of a
     * labels[29] root.
     */
    public static ArgumentNode joinArgs(ArgumentNode[] array)
    {
        NamedNode named = new NamedNode(StringTable2.labels[29]);

        for (int i = 0; i < array.length; ++i) {
            ArgumentNode node = array[i];

            if (i > 0) {
                if (i == array.length - 1)
                    named.appendText(StringTable4.messages[246]);
                else if (i > 0)
                    named.appendText(StringTable2.labels[291]);
            }

            named.addChild(node);
        }

        return named;
    }

    /**
     * Converts NumberFormatException into a FormattedException2 that carries the offending text.
     */
    public static int parseInt(String value)
    {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException x) {
            throw new FormattedException2(StringTable4.messages[237], value);
        }
    }

    /**
     * Clamps the result to the range from -30000000 to 30000000.
     */
    public static double resolveDouble(CommandSender sender, double min, String value)
    {
        return resolveRangedDouble(sender, min, value, -30000000, 30000000);
    }

    /**
     * A value starting with literals[99] is an offset from min and needs a non-NaN min; the prefix
     * on its own yields min itself. An absolute value that doesn't contain labels[118] gets 0.5
     * added, so "10" gives 10.5, while the prefix followed by 5 with min 2 gives 7.0. Bounds are
     * checked only when minX or maxX is non-zero.
     */
    public static double resolveRangedDouble(CommandSender sender, double min, String value, int minX, int maxX)
    {
        boolean relative;

        if ((relative = value.startsWith(LiteralStrings.literals[99])) && Double.isNaN(min))
            throw new FormattedException2(StringTable4.messages[237], min);

        double result = relative ? min : 0.0D;

        if (!relative || value.length() > 1) {
            boolean hasFraction = value.contains(StringTable2.labels[118]);
            // The prefix is stripped here so that only the number part reaches parseFiniteDouble.
            if (relative)
                value = value.substring(1);
            result += parseFiniteDouble(value);
            // absolute whole numbers are moved to the centre of the unit
            if (!hasFraction && !relative)
                result += 0.5D;
        }

        if (minX != 0 || maxX != 0) {
            if (result < minX)
                throw new FormattedException2(StringTable4.messages[240], result, minX);
            if (result > maxX)
                throw new FormattedException2(StringTable4.messages[241], result, maxX);
        }

        return result;
    }

    /**
     * Text like "NaN" or "Infinity" parses without error but is rejected by the isFinite check, so
     * it fails the same way as unparsable text.
     */
    private static double parseFiniteDouble(String value)
    {
        try {
            double d = Double.parseDouble(value);
            if (!Doubles.isFinite(d))
                throw new FormattedException2(StringTable4.messages[237], value);
            return d;
        } catch (NumberFormatException x) {
            throw new FormattedException2(StringTable4.messages[237], value);
        }
    }

    /**
     * Both bounds are inclusive: with min 1 and max 5, "5" passes and "6" throws messages[239].
     */
    public static int resolveIntInRange(CommandSender sender, String value, int min, int max)
    {
        int result = parseInt(value);
        if (result < min)
            throw new FormattedException2(StringTable4.messages[238], result, min);
        if (result > max)
            throw new FormattedException2(StringTable4.messages[239], result, max);
        return result;
    }

    /**
     * Same inclusive check as the int version, applied after parseFiniteDouble, so NaN and
     * infinities never reach the comparisons.
     */
    public static double resolveDoubleInRange(CommandSender sender, String value, double min, double max)
    {
        double d = parseFiniteDouble(value);
        if (d < min)
            throw new FormattedException2(StringTable4.messages[240], d, min);
        if (d > max)
            throw new FormattedException2(StringTable4.messages[241], d, max);
        return d;
    }

    /**
     * Shared by every handler; whichever sink setProvider installed last receives all messages.
     */
    private static LogSink provider;

    public static void setProvider(LogSink sink)
    {
        provider = sink;
    }

    public static void delegateMessage(CommandSender sender, CommandHandler handler, int arg, String template, Object... arguments)
    {
        if (provider != null)
            provider.log(sender, handler, arg, template, arguments);
    }

    /**
     * The argument order is prefix first, candidate second. regionMatches returns false when the
     * prefix is longer than the candidate.
     */
    public static boolean startsWithIgnoreCase(String prefix, String candidate)
    {
        return candidate.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    private IndexedCallable completer;
    private RegistryEntry3 resolver;
    private ChestGui registry;

    /**
     * The last argument serves as the typed prefix, so an empty args array throws
     * ArrayIndexOutOfBoundsException. For the last argument "gi" and options {"Give", "get"} the
     * result is ["Give"].
     */
    public static List completeMatches(String[] args, String... options)
    {
        String last = args[args.length - 1];
        ArrayList matches = new ArrayList();
        String[] candidates = options;
        int count = options.length;

        for (int i = 0; i < count; ++i) {
            String option = candidates[i];

            if (startsWithIgnoreCase(last, option))
                matches.add(option);
        }

        return matches;
    }

    public static List completeIterable(String[] args, String... options)
    {
        return completeMatches(args, options);
    }

    /**
     * Each element is cast to String, so an Iterable holding anything else fails with
     * ClassCastException.
     */
    public static List completeIterable(String[] args, Iterable options)
    {
        String last = args[args.length - 1];
        ArrayList matches = new ArrayList();
        Iterator iterator = options.iterator();

        while (iterator.hasNext()) {
            String option = (String)iterator.next();

            if (startsWithIgnoreCase(last, option))
                matches.add(option);
        }

        return matches;
    }

    /**
     * Handlers sort alphabetically by usage string; the cast requires the other object to be a
     * CommandHandler.
     */
    @Override
    public int compareTo(Object other)
    {
        CommandHandler handler = (CommandHandler)other;
        AbstractArgumentParser self = this;
        return this.getUsage().compareTo(handler.getUsage());
    }

    /**
     * By default a handler has no aliases and offers no tab completions (both return null), and
     * checkPermission is false.
     */
    @Override
    public List getAliases()
    {
        return null;
    }

    @Override
    public List getTabCompletions(String[] args)
    {
        return null;
    }

    @Override
    public boolean checkPermission(String[] args, int index)
    {
        return false;
    }

    /**
     * Combines the level from permissionLevel with the usage string, so a subclass changes who may
     * run it by overriding permissionLevel.
     */
    @Override
    public boolean isSenderAllowed(CommandSender sender)
    {
        return sender.hasPermission(this.permissionLevel(), this.getUsage());
    }

    public int permissionLevel()
    {
        return 4;
    }
}
