package unnamed;

/**
 * The overlay's own chat command for emotes; its word, its usage and its texts stand in
 * StringTable [674..678]. The chat line hands it a line that starts with its word instead of
 * sending it to the server. With an emote's id after the word, the local player does that emote
 * through the SessionTracker, as a pick on the emote wheel (TopEntriesList) does; with no id, or
 * one that no emote has, the chat shows the usage and the emotes there are, each with its id.
 */
public final class EmoteCommand {

    /** Runs the line if it is this command, and says whether it was. */
    public static boolean handle(String line) {
        String word = StringTable.strings[674];
        if (!line.equals(word) && !line.startsWith(word + ' ')) {
            return false;
        }
        SessionTracker tracker = Launcher.getInstance().tracker;
        AbstractTask2 emote = null;
        try {
            emote = tracker.createById(Integer.parseInt(line.substring(word.length()).trim()));
        } catch (NumberFormatException e) {
        }
        if (emote != null) {
            Angles.printChatMessage(StringTable.strings[678] + emote.name);
            tracker.track((AbstractSkinPlayer) GameClient.getInstance().player, emote);
            return true;
        }
        Angles.printChatMessage(ChatFormat.RED + StringTable.strings[675]);
        StringBuilder list = new StringBuilder(StringTable.strings[677]);
        for (int id : tracker.registeredIds) {
            AbstractTask2 each = tracker.createById(id);
            if (each != null) {
                list.append(each.name).append(StringTable.strings[676]).append(id).append(") ");
            }
        }
        Angles.printChatMessage(list.toString().trim());
        return true;
    }
}
