/*
 * Builds a static table of ModeParser entries, each stored at the index given by a registered
 * block-atlas sprite's lastFrame value, and answers lookups from it. load() first empties the
 * table, then continues only when Config2.isForceSoftwareRenderer() is true: it reads a resource
 * of "name, mode" lines and places a ModeParser at each named sprite's index. When that resource
 * is absent, createFallbackEntries fills the table from a fixed list of name/mode pairs through
 * addHolder instead. getEntry reads the shared holderSet, so its answers reflect the most recent
 * load() call.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class IdMapLoader {

    private RecipeRegistrar stringTable;
    private UiOptions idTable;
    private SlotHolder2 fallbackIds;
    /**
     * Indexed by sprite lastFrame, with null in slots no entry claimed; it starts empty, so
     * getEntry returns null for every input until load() fills it.
     */
    private static ModeParser[] holderSet = new ModeParser[0];

    /**
     * Appends nothing and only logs a warning when the sprite is unregistered or its lastFrame is
     * negative; otherwise it places a ModeParser at index lastFrame, overwriting whatever an
     * earlier call put there.
     */
    private static void addHolder(List list, String textureName, String modeValue) {
        TextureMap textureMap = TextureMap.blockTextureMap;
        AtlasSprite texture = textureMap.getRegisteredSprite(textureName);
        if (texture == null) {
            Config2.logWarning(LiteralStrings.literals[765] + textureName + LiteralStrings.literals[766]);
            return;
        }
        if (!(texture instanceof AtlasSprite)) {
            Config2.logWarning(LiteralStrings.literals[767] + textureName + StringTable2.values[98] + texture.getClass().getName() + LiteralStrings.literals[766]);
            return;
        }
        AtlasSprite dynTex = texture;
        int numTex = dynTex.lastFrame;
        if (numTex < 0) {
            Config2.logWarning(LiteralStrings.literals[768] + textureName + StringTable2.values[98] + numTex + LiteralStrings.literals[766]);
            return;
        }
        // The path is the sprite name wrapped in two fixed strings; if Config2.checkResource
        // rejects it the entry is skipped with no log message.
        String texturePath = LiteralStrings.literals[769] + textureName + StringTable2.values[333];
        ResourceLocation location = new ResourceLocation(texturePath);
        if (Config2.checkResource(location)) {
            // Pads with nulls so set() has a valid slot: with size 3 and numTex 5, nulls go in at
            // 3, 4 and 5, giving size 6, then index 5 is replaced.
            while (numTex >= list.size()) {
                list.add(null);
            }
            ModeParser ise = new ModeParser(modeValue);
            list.set(numTex, ise);
            Config2.logInfo(LiteralStrings.literals[717] + textureName + LiteralStrings.literals[718] + modeValue);
        }
    }

    /**
     * Returns null when the property is not an AtlasSprite, its lastFrame is negative, or the
     * index lies past the table; a padding slot inside the range also yields null.
     */
    public static ModeParser getEntry(FloatStatsProvider property) {
        if (!(property instanceof AtlasSprite)) {
            return null;
        }
        AtlasSprite dynTex = (AtlasSprite) property;
        int num = dynTex.lastFrame;
        if (num < 0) {
            return null;
        }
        if (num >= holderSet.length) {
            return null;
        }
        ModeParser ise = holderSet[num];
        return ise;
    }

    /**
     * Calls addHolder in a fixed order, so when two names resolve to the same lastFrame the later
     * pair wins; pairs whose sprite or resource check fails simply leave no entry.
     */
    private static ModeParser[] createFallbackEntries() {
        Config2.logInfo(LiteralStrings.literals[719]);
        ArrayList<ModeParser> list = new ArrayList<ModeParser>();
        IdMapLoader.addHolder(list, LiteralStrings.literals[720], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[722], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[724], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[725], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[727], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[728], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[729], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[508], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[730], LiteralStrings.literals[731]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[732], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[733], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[734], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[735], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[736], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[737], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[738], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[739], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[369], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[740], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[741], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[742], LiteralStrings.literals[731]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[743], LiteralStrings.literals[731]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[744], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[745], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[746], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[747], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[748], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[749], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[750], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[751], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[752], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[753], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[754], LiteralStrings.literals[755]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[756], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[757], LiteralStrings.literals[726]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[758], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[759], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[760], LiteralStrings.literals[723]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[761], LiteralStrings.literals[755]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[762], LiteralStrings.literals[755]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[763], LiteralStrings.literals[721]);
        IdMapLoader.addHolder(list, LiteralStrings.literals[764], LiteralStrings.literals[721]);
        // The array length is one more than the highest index set, or zero if no pair was
        // accepted.
        ModeParser[] ises = list.toArray(new ModeParser[list.size()]);
        return ises;
    }

    public static void load() {
        // Resetting before the renderer check means an early return leaves an empty table rather
        // than entries from an earlier load.
        holderSet = new ModeParser[0];
        if (!Config2.isForceSoftwareRenderer()) {
            return;
        }
        String path = LiteralStrings.literals[710];
        try {
            ResourceLocation loc = new ResourceLocation(path);
            // A missing resource is not an error here: the fallback list is used instead.
            if (!Config2.resourceExists(loc)) {
                Config2.logInfo(LiteralStrings.literals[711] + path + StringTable2.values[576]);
                holderSet = IdMapLoader.createFallbackEntries();
                return;
            }
            InputStream is = Config2.openStream(loc);
            // 256 is only the starting capacity; the list's size grows solely through the padding
            // loop below.
            ArrayList<ModeParser> list = new ArrayList<ModeParser>(256);
            String iniStr = Config2.readAll(is);
            is.close();
            // The whole text is read before splitting, so the stream can be closed before any line
            // is handled.
            String[] lines = Config2.splitString(iniStr, LiteralStrings.literals[712]);
            Config2.logInfo(LiteralStrings.literals[713] + path + LiteralStrings.literals[537]);
            for (int i = 0; i < lines.length; ++i) {
                String line = lines[i].trim();
                // Lines beginning with this fixed prefix are skipped without a warning.
                if (line.startsWith(StringTable2.values[762])) continue;
                String[] toks = Config2.splitString(line, StringTable2.values[763]);
                // Exactly two tokens are required; a line with a missing or extra separator is
                // logged and skipped.
                if (toks.length != 2) {
                    Config2.logWarning(LiteralStrings.literals[714] + path + LiteralStrings.literals[715] + line);
                    continue;
                }
                String texName = toks[0].trim();
                String modeStr = toks[1].trim();
                // The name must match a sprite already registered in the block atlas, so that
                // atlas has to be populated before load() is called.
                AtlasSprite texture = TextureMap.blockTextureMap.getRegisteredSprite(texName);
                if (texture == null) {
                    Config2.logWarning(LiteralStrings.literals[716] + path + LiteralStrings.literals[715] + line);
                    continue;
                }
                AtlasSprite dynTex = texture;
                int numTex2 = dynTex.lastFrame;
                if (numTex2 < 0) {
                    Config2.logWarning(LiteralStrings.literals[714] + path + LiteralStrings.literals[715] + line);
                    continue;
                }
                // The mode string is parsed before the keep test because that test reads the
                // parsed level and enabled fields.
                ModeParser ise = new ModeParser(modeStr);
                // levels 2 and 4 are always kept, others only when enabled
                boolean numTex = ise.level == 2 || ise.level == 4 ? true : ise.enabled;
                if (!numTex) continue;
                // Same padding as in addHolder: with size 2 and index 4, nulls are added at 2, 3
                // and 4 before slot 4 is set; a later line for the same sprite overwrites the
                // earlier one.
                while (list.size() <= numTex2) {
                    list.add(null);
                }
                list.set(numTex2, ise);
                Config2.logInfo(LiteralStrings.literals[717] + texName + LiteralStrings.literals[718] + modeStr);
            }
            // holderSet is assigned only here after parsing, so a failure partway through leaves
            // the empty table from the start of load().
            holderSet = list.toArray(new ModeParser[list.size()]);
            return;
        } catch (FileNotFoundException e) {
            Config2.logWarning(LiteralStrings.literals[711] + path + StringTable2.values[576]);
            holderSet = IdMapLoader.createFallbackEntries();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
