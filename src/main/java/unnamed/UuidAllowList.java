/*
 * Builds a static set of two UUIDs from string table entries when the class loads. It answers
 * membership checks against that set after printing a line to standard output, and posts three
 * chat messages through the client HUD's item renderer.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public final class UuidAllowList
{
    /**
     * UUID.fromString throws IllegalArgumentException on a malformed entry, which would make class
     * initialization fail.
     */
    private static Set<UUID> knownUuids = Sets.newHashSet(new UUID[] {UUID.fromString(StringConstants.stringTable[1002]), UUID.fromString(StringConstants.stringTable[1003])});
    private AbstractMovingNode sessionA;
    private PredicateTask sessionB;

    /**
     * Prints three messages to the chat.
     */
    public static void requestSessions()
    {
        String text = ChatFormat.primary + StringConstants.stringTable[998] + ChatFormat.secondary + ConstantStringTable.stringTable[818] + ChatFormat.primary + StringTable2.stringTable[127] + ChatFormat.accent + ChatFormat.style + StringConstants.stringTable[999];
        NamedNode node = new NamedNode(text);

        // text becomes a shared prefix that the second and third messages extend with different
        // table entries.
        text = ChatFormat.primary + ConstantKeys.stringTable[787] + ChatFormat.secondary;

        InGameHud hud = GameClient.getInstance().hud;
        ItemRenderer handler = hud.itemRenderer;
        handler.addMessage(node, 0);

        hud = GameClient.getInstance().hud;
        handler = hud.itemRenderer;
        node = new NamedNode(text + StringConstants.stringTable[1000]);
        handler.addMessage(node, 0);

        hud = GameClient.getInstance().hud;
        handler = hud.itemRenderer;
        node = new NamedNode(text + StringConstants.stringTable[1001]);
        handler.addMessage(node, 0);
    }

    public static boolean isKnown(UUID UUID)
    {
        System.out.println(StringConstants.stringTable[997]);
        // HashSet.contains accepts null, so a null or unlisted UUID returns false.
        return knownUuids.contains(UUID);
    }

}
