/*
 * Command that lists, reads and sets entries of the ConfigStore taken from the world at index 0,
 * choosing the action by argument count. Tab completion offers the store's keys for the first
 * argument and two fixed strings for the second. Execute handles zero, one and two arguments and
 * rejects more. Both fetch the store afresh through getSettings on each call.
 */
package unnamed;

import java.util.List;

public final class ConfigCommand extends AbstractArgumentParser
{
    private EmptyListIterator3 settingsHelper;
    private BoundingBoxSet defaultSettings;
    
    @Override
    public final String getCommandName() {
        return ApiStrings.strings[468];
    }
    
    @Override
    public final List getTabCompletions(final String[] array) {
        // With more than two arguments no completions are offered, and null is returned rather
        // than an empty list.
        if (array.length == 1) {
            return completeMatches(array, getSettings().keys());
        }
        if (array.length == 2) {
            return completeMatches(array, LocalizedStrings.strings[130], LocalizedStrings.strings[131]);
        }
        return null;
    }
    
    @Override
    public final String getUsage() {
        return ApiStrings.strings[467];
    }
    
    /**
     * Fetched anew on every call, so nothing here keeps a reference to the store between commands.
     */
    private static ConfigStore getSettings() {
        ServerLevel level;
        return (level = ClientCacheWorker.getInstance().getWorld(0)).worldInfo.getListenerSet();
    }

    @Override
    public final void execute(final CommandSender sender, final String[] array) {
        // two arguments: set a value
        if (array.length == 2) {
            String t;
            final ConfigStore settings;
            // An unknown key is never added to the store; it only produces the error message
            // naming the key.
            if ((settings = getSettings()).hasKey(t = array[0])) {
                settings.setValue(t, array[1]);
                sendMessage(sender, this, ApiStrings.strings[469], new Object[0]);
                return;
            }
            sendMessage(sender, this, ApiStrings.strings[470], t);
        }
        // one argument: show a value
        else if (array.length == 1) {
            String t2;
            final ConfigStore settings2;
            if (!(settings2 = getSettings()).hasKey(t2 = array[0])) {
                sendMessage(sender, this, ApiStrings.strings[470], t2);
            }
            else {
                final ValueParser3 value;
                final String text;
                // A key can be present yet map to no ValueParser3, in which case a fixed localized
                // string is shown instead of the raw value.
                if ((value = (ValueParser3)settings2.entries.get(t2)) != null) {
                    text = value.rawValue;
                }
                else {
                    text = LocalizedStrings.strings[29];
                }
                sender.sendMessage(new NamedNode(t2).appendText(ModeStrings.strings[718]).appendText(text));
            }
        }
        else {
            // no arguments: list all keys
            if (array.length == 0) {
                final ConfigStore settings3;
                sender.sendMessage(new NamedNode(joinValues((Object[])(settings3 = getSettings()).keys())));
                return;
            }
            // Only three or more arguments reach this point, and they end in a CommandException2.
            throw new CommandException2(ApiStrings.strings[468]);
        }
    }
    
    @Override
    public final int permissionLevel() {
        return 2;
    }
}
