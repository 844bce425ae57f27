/*
 * Chooses a replacement sprite for one face of a block, based on which nearby blocks match, using
 * rules read from resource packs. init clears two static rule tables and then has loadRules add to
 * them from each extra pack, last to first, and finally from the default pack. Each rule file
 * becomes a TextureRule that is filed in ruleGroups under the lastFrame of each sprite in its
 * tileSet, and in defaultRuleGroups under each value in its indices. getConnectedTexture calls
 * applyRedirect, which hands one table row to selectFromRules. That method filters each rule, then
 * picks a tile by matchMode through resolveRule, resolveEdge or its own neighbour tests, all of
 * which ask matchRuleFace whether a neighbour connects.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ConnectedTextures {

    /**
     * Row number is an AtlasSprite's lastFrame and each row lists rules in the order they are
     * tried, or is null. loadRules replaces the whole array after every pack.
     */
    private static TextureRule[][] ruleGroups = null;
    /**
     * Row number is a value from a rule's indices, and applyRedirect reads it with
     * Block.getBlockId. It is consulted only on the first pass of getConnectedTexture.
     */
    private static TextureRule[][] defaultRuleGroups = null;
    private static String[] tileNames = null;
    private static int[] tileWeights = null;
    private static int layerCount = 1;
    /**
     * Holds the result of hasConflictingRules from the most recent loadRules. When false,
     * getConnectedTexture returns after a single redirect pass instead of following chains.
     */
    private static boolean rulesLoaded = false;
    private static int method = 3;
    private static int symmetry = 4;
    private static int width = 2;
    private static int height = 4;
    private static int allowedFaces = 2;
    private static int connectType = 1;
    private static int maxFaces = 5;
    private static int matchFlags = 0;
    private static int metadataMask = 0;
    private static int lookupIndex = 2;
    private static int ruleTypeCount = 1;
    private static int faceMask = 0;
    private static int ruleLimit = 5;
    private static int faceCount = 3;

    private PlayerProfileData tileCount;
    private StatsSaveTask condition;
    private TileCache tileCache;
    private TextureLayout layout;

    static {
        String[] names = {TileBase.stringTable[29],
                StringTable4.stringTable[507],
                StringTable3.stringTable[913],
                StringTable4.stringTable[506],
                StringTable5.stringTable[282],
                StringTable6.stringTable[811],
                StringTable6.stringTable[100],
                StringTable7.stringTable[573],
                StringTable4.stringTable[917],
                StringTable5.stringTable[831],
                StringTable2.stringTable[56],
                StringTable2.stringTable[57],
                StringTable3.stringTable[269],
                StringTable3.stringTable[270],
                StringTable8.stringTable[1015],
                StringTable2.stringTable[58],
                StringTable3.stringTable[272],
                StringTable2.stringTable[59],
                StringTable.strings[58],
                TileBase.stringTable[900],
                StringTable5.stringTable[832],
                StringTable.strings[352],
                StringTable.strings[353],
                StringTable.strings[122],
                TileBase.stringTable[538],
                TileBase.stringTable[927],
                TileBase.stringTable[928]};
        int[] tileIndices = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 0, 0, 0, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 0,
                0, 0, 0, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 0, 0, 0, 0, 36, 37, 38, 39, 40, 41, 42, 43, 44,
                45, 46, 0, 0, 0, 0, 0};
    }

    /**
     * Turns a rule table into a growable list of row lists so a new pack's rules can be appended
     * behind the ones already loaded. Null rows stay null, so every index keeps its position, and
     * a null table gives an empty list.
     */
    private static List toListOfArrays(TextureRule[][] ruleGroups) {
        ArrayList allGroups = new ArrayList();
        if (ruleGroups != null) {
            for (int i = 0; i < ruleGroups.length; i++) {
                TextureRule[] group = ruleGroups[i];
                ArrayList list = null;
                if (group != null) {
                    // The row is copied into a new ArrayList because the list from Arrays.asList
                    // has a fixed size and addRuleAt appends to rows.
                    list = new ArrayList(Arrays.asList(group));
                }
                allGroups.add(list);
            }
        }
        return allGroups;
    }

    /**
     * Callers pass the orientation translation (0, 1 or 2) as side, the face direction as
     * metadata, the original sprite as state and the raw block metadata as face, and these go to
     * matchRuleFace in that order. The two faces crossed by the axis return null, which lets
     * selectFromRules move on. Otherwise the two neighbours along the axis are tested: y for
     * translation 0, z for 1, x for 2. A translation outside 0..2 leaves both flags false and
     * gives tiles[3].
     */
    private static FloatStatsProvider resolveEdge(TextureRule rule, BlockAccess world, Block block, int centerX, int centerY, int centerZ, int side, int metadata, FloatStatsProvider state, int face) {
        boolean linkedA = false;
        boolean linkedB = false;
        switch (side) {
            case 2:
                if (metadata == 5 || metadata == 4) {
                    return null;
                }
                linkedA = matchRuleFace(rule, world, block, centerX - 1, centerY, centerZ, metadata, state, face);
                linkedB = matchRuleFace(rule, world, block, centerX + 1, centerY, centerZ, metadata, state, face);
                break;
            case 0:
                if (metadata == 1 || metadata == 0) {
                    return null;
                }
                linkedA = matchRuleFace(rule, world, block, centerX, centerY - 1, centerZ, metadata, state, face);
                linkedB = matchRuleFace(rule, world, block, centerX, centerY + 1, centerZ, metadata, state, face);
                break;
            case 1:
                if (metadata == 3 || metadata == 2) {
                    return null;
                }
                linkedA = matchRuleFace(rule, world, block, centerX, centerY, centerZ - 1, metadata, state, face);
                linkedB = matchRuleFace(rule, world, block, centerX, centerY, centerZ + 1, metadata, state, face);
                break;
        }
        // Both neighbours connect gives 1, only the lower one gives 2, only the upper one gives 0,
        // and neither gives 3. For example, with translation 0 a match below and none above gives
        // linkedA true and linkedB false, so tiles[2] is returned.
        int index = linkedA ? (linkedB ? 1 : 2) : (linkedB ? 0 : 3);
        return rule.tiles[index];
    }

    /**
     * Public entry point that reloads all rules exactly as init does.
     */
    public static void loadConnectedRules(TextureMap map) {
        init(map);
    }

    public static void init(TextureMap map) {
        // Both tables have to be cleared first because loadRules appends to whatever is already in
        // them, so a second init would otherwise stack a copy of every rule.
        ruleGroups = defaultRuleGroups = null;

        ResourceLoader[] packs = Config2.getExtraPacks();

        // Packs load from the highest index down. selectFromRules returns the first rule that
        // gives a result, and rules loaded earlier sit earlier in each row, so the last extra pack
        // takes precedence over earlier ones and the default pack is tried last.
        for (int i = packs.length - 1; i >= 0; i--) {
            loadRules(map, packs[i]);
        }
        loadRules(map, Config2.getDefaultPack());
    }

    /**
     * Used for packs that cannot be listed. It probes every candidate name from
     * listDefaultRuleNames with exists and keeps the ones the pack has, in candidate order.
     */
    private static String[] listRuleNames(ResourceLoader list) {
        ArrayList flen = new ArrayList();
        String[] fan = listDefaultRuleNames();
        for (int i = 0; i < fan.length; i++) {
            String rn = fan[i];
            ResourceLocation rl = new ResourceLocation(rn);
            if (list.exists(rl)) flen.add(rn);
        }
        String[] fane = new String[flen.size()];
        fane = (String[]) flen.toArray(fane);
        return fane;
    }

    /**
     * Files the rule under the lastFrame of each sprite in its tileSet. A null tileSet files
     * nothing. A sprite that is not an AtlasSprite, or one with a negative lastFrame, is logged
     * and skipped. A sprite listed twice puts the rule into its row twice.
     */
    private static void addSpriteRules(TextureRule rule, List ruleGroups) {
        if (rule.tileSet == null) {
            return;
        }
        for (int i = 0; i < rule.tileSet.length; i++) {
            FloatStatsProvider rawSprite = rule.tileSet[i];
            if (!(rawSprite instanceof AtlasSprite)) {
                Config2.logWarning(StringTable2.stringTable[28] + rawSprite + StringTable2.stringTable[29] + rawSprite.getName());
                continue;
            }
            AtlasSprite id = (AtlasSprite) rawSprite;
            int lastFrame = id.lastFrame;
            if (lastFrame < 0) {
                StringBuilder dbg = new StringBuilder();
                dbg.append(StringTable2.stringTable[30]).append(lastFrame).append(StringTable3.stringTable[946]);
                Config2.logWarning(dbg.append(id.spriteName).toString());
                continue;
            }
            addRuleAt(rule, ruleGroups, lastFrame);
        }
    }

    /**
     * Builds the fixed list of candidate rule file names. Up to two are added for the first probed
     * resource and one each for the next two. Then, for each of the 16 names whose resource
     * exists, two names are added that embed both the position i and the name. The order follows
     * these checks, and loadRules sorts the list afterwards.
     */
    private static String[] listDefaultRuleNames() {
        ArrayList flen = new ArrayList();
        String training = StringTable2.stringTable[32];
        ResourceLocation faceFlen = new ResourceLocation(StringTable2.stringTable[33]);
        if (Config2.hasResource(faceFlen)) {
            flen.add((Object)(training + StringTable2.stringTable[34]));
            flen.add((Object)(training + StringTable2.stringTable[35]));
        }
        faceFlen = new ResourceLocation(StringTable2.stringTable[36]);
        if (Config2.hasResource(faceFlen)) {
            flen.add(training + StringTable2.stringTable[37]);
        }
        faceFlen = new ResourceLocation(StringTable2.stringTable[38]);
        if (Config2.hasResource(faceFlen)) {
            flen.add(training + StringTable2.stringTable[39]);
        }
        String[] names = new String[]{StringTable2.stringTable[40], StringTable2.stringTable[41], StringTable2.stringTable[42], StringTable2.stringTable[43], StringTable.strings[567], StringTable2.stringTable[44], StringTable2.stringTable[45], StringTable2.stringTable[46], StringTable2.stringTable[47], StringTable2.stringTable[48], StringTable2.stringTable[49], StringTable4.stringTable[522], StringTable2.stringTable[50], StringTable4.stringTable[521], StringTable4.stringTable[510], StringTable2.stringTable[51]};
        // The bound 16 matches the length of names, and i is written into each file name, so the
        // position of a name in the array matters.
        for (int i = 0; i < 16; i++) {
            String name = names[i];
            faceFlen = new ResourceLocation(StringTable2.stringTable[52] + name + TileBase.stringTable[333]);
            if (!Config2.hasResource(faceFlen)) continue;
            flen.add(training + i + StringTable2.stringTable[53] + name + StringTable2.stringTable[54] + name + TileBase.stringTable[995]);
            flen.add(training + i + StringTable2.stringTable[53] + name + StringTable2.stringTable[55] + name + TileBase.stringTable[995]);
        }
        String[] fane = new String[flen.size()];
        fane = (String[]) flen.toArray(fane);
        return fane;
    }

    /**
     * Called from matchModes 2, 8 and 9 with the orientation translation as axis and the face
     * direction as side. For each axis, the two faces lying across it return null so the next rule
     * is tried. Any other face tests the two neighbours on one in-plane line and maps the two
     * flags to tiles[0..3] in the same way as resolveEdge. A side or axis outside the handled
     * values leaves both flags false, which gives tiles[3].
     */
    private static FloatStatsProvider resolveRule(TextureRule rule, BlockAccess world, Block block, int x, int y, int z, int axis, int side, FloatStatsProvider icon, int metadata) {
        boolean linkedA = false;
        boolean linkedB = false;
        switch (axis) {
            case 0:
                switch (side) {
                    case 0:
                    case 1:
                        return null;
                    case 2:
                        // On the opposite faces 2 and 3, and on 4 and 5, the order of the two
                        // neighbours is swapped, so which neighbour counts as A depends on the
                        // face being drawn and not only on the world axis.
                        linkedA = matchRuleFace(rule, world, block, x + 1, y, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x - 1, y, z, side, icon, metadata);
                        break;
                    case 3:
                        linkedA = matchRuleFace(rule, world, block, x - 1, y, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x + 1, y, z, side, icon, metadata);
                        break;
                    case 4:
                        linkedA = matchRuleFace(rule, world, block, x, y, z - 1, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y, z + 1, side, icon, metadata);
                        break;
                    case 5:
                        linkedA = matchRuleFace(rule, world, block, x, y, z + 1, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y, z - 1, side, icon, metadata);
                        break;
                }
                break;
            case 1:
                switch (side) {
                    case 0:
                        linkedA = matchRuleFace(rule, world, block, x + 1, y, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x - 1, y, z, side, icon, metadata);
                        break;
                    case 1:
                        linkedA = matchRuleFace(rule, world, block, x + 1, y, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x - 1, y, z, side, icon, metadata);
                        break;
                    case 2:
                    case 3:
                        return null;
                    case 4:
                        linkedA = matchRuleFace(rule, world, block, x, y + 1, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y - 1, z, side, icon, metadata);
                        break;
                    case 5:
                        linkedA = matchRuleFace(rule, world, block, x, y + 1, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y - 1, z, side, icon, metadata);
                        break;
                }
                break;
            case 2:
                switch (side) {
                    case 0:
                        linkedA = matchRuleFace(rule, world, block, x, y, z - 1, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y, z + 1, side, icon, metadata);
                        break;
                    case 1:
                        linkedA = matchRuleFace(rule, world, block, x, y, z - 1, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y, z + 1, side, icon, metadata);
                        break;
                    case 2:
                        linkedA = matchRuleFace(rule, world, block, x, y + 1, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y - 1, z, side, icon, metadata);
                        break;
                    case 3:
                        linkedA = matchRuleFace(rule, world, block, x, y + 1, z, side, icon, metadata);
                        linkedB = matchRuleFace(rule, world, block, x, y - 1, z, side, icon, metadata);
                        break;
                    case 4:
                    case 5:
                        return null;
                }
                break;
        }
        // Same mapping as resolveEdge. For example, axis 1, side 4, with a match above only, gives
        // linkedA true and linkedB false, so tiles[2].
        int index = linkedA ? (linkedB ? 1 : 2) : (linkedB ? 0 : 3);
        return rule.tiles[index];
    }

    // true when an icon that rules match on is also produced by a rule, so redirects have to be chained
    private static boolean hasConflictingRules() {
        int i;
        boolean allowDefaults = false;
        ArrayList<Object> rules = new ArrayList<Object>();
        // Both tables are non-null here because loadRules assigns them from toArrays just before
        // calling this method. A rule filed in several rows is added several times, but the sets
        // below remove the repeats.
        for (i = 0; i < ruleGroups.length; ++i) {
            TextureRule[] rs = ruleGroups[i];
            if (rs == null) continue;
            rules.addAll(Arrays.asList(rs));
        }
        for (i = 0; i < defaultRuleGroups.length; ++i) {
            TextureRule[] rs = defaultRuleGroups[i];
            if (rs == null) continue;
            rules.addAll(Arrays.asList(rs));
        }
        TextureRule[] rs = rules.toArray(new TextureRule[rules.size()]);
        // tilesA collects every sprite a rule is keyed on and tilesB every sprite a rule can
        // return. A non-empty overlap after retainAll means a returned sprite can itself start
        // another lookup.
        HashSet tilesA = new HashSet();
        HashSet tilesB = new HashSet();
        for (int i2 = 0; i2 < rs.length; ++i2) {
            TextureRule r = rs[i2];
            if (r.tileSet != null) {
                tilesA.addAll(Arrays.asList(r.tileSet));
            }
            if (r.tiles == null) continue;
            tilesB.addAll(Arrays.asList(r.tiles));
        }
        tilesA.retainAll(tilesB);
        if (!tilesA.isEmpty()) {
            allowDefaults = true;
        }
        return allowDefaults;
    }

    /**
     * A null world returns original at once. The first applyRedirect pass passes reset true, so
     * both tables can apply. Further passes happen only when rulesLoaded is true and the first
     * pass changed the sprite. All comparisons are by object identity.
     */
    public static FloatStatsProvider getConnectedTexture(BlockAccess world, Block block, int centerX, int centerY, int centerZ, int side, FloatStatsProvider original) {
        FloatStatsProvider connectedTexture;
        if (world == null) {
            return original;
        }
        FloatStatsProvider tex = connectedTexture = applyRedirect(world, block, centerX, centerY, centerZ, side, original, true);
        if (!rulesLoaded) {
            return connectedTexture;
        }
        if (tex == original) {
            return tex;
        }
        // follow chained redirects a limited number of times
        for (int i = 0; i < 3; ++i) {
            FloatStatsProvider tex2 = applyRedirect(world, block, centerX, centerY, centerZ, side, tex, false);
            if (tex2 == tex) break;
            tex = tex2;
        }
        return tex;
    }

    /**
     * Walks dir depth first, building each file's relative path from path plus the separator
     * string. A file is kept when that path starts with the adp string, and then only if the rest,
     * with adp removed, starts with prefix and ends with suffix. The rest is what gets returned. A
     * null result from listFiles gives an empty array.
     */
    private static String[] listFilesRecursive(File dir, String path, String prefix, String suffix) {
        ArrayList flen = new ArrayList();
        String adp = StringTable4.stringTable[13];
        File[] files = dir.listFiles();
        if (files == null) {
            return new String[0];
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (file.isFile()) {
                String name = path + file.getName();
                if (!name.startsWith(adp)) continue;
                String name2 = name.substring(adp.length());
                if (!name2.startsWith(prefix) || !name2.endsWith(suffix)) continue;
                flen.add((Object)name2);
                continue;
            }
            if (!file.isDirectory()) continue;
            // Each subdirectory extends the relative path with its own name and the separator, so
            // matching always works on the full path from the pack root.
            String[] fanSub = listFilesRecursive(file, path + file.getName() + TileBase.stringTable[145], prefix, suffix);
            for (int j = 0; j < fanSub.length; j++) {
                String subpath = fanSub[j];
                flen.add(subpath);
            }
        }
        String[] fan = new String[flen.size()];
        fan = (String[]) flen.toArray(fan);
        return fan;
    }

    /**
     * Reverses toListOfArrays. The array length equals the list size, which is one more than the
     * highest index ever filed, and null rows stay null.
     */
    private static TextureRule[][] toArrays(List allRuleGroups) {
        TextureRule[][] ruleGroups = new TextureRule[allRuleGroups.size()][];
        for (int i = 0; i < allRuleGroups.size(); ++i) {
            List rules = (List)allRuleGroups.get(i);
            if (rules == null) continue;
            ruleGroups[i] = (TextureRule[]) rules.toArray(new TextureRule[rules.size()]);
        }
        return ruleGroups;
    }

    /**
     * Lists this pack's rule files and sorts them, so rules from one pack enter each row in name
     * order. The existing tables are turned into lists first, so rules from packs loaded earlier
     * stay ahead of this pack's rules. A file that cannot be opened is logged and skipped. Any
     * other IOException is printed, and loading continues with the next file.
     */
    private static void loadRules(TextureMap atlas, ResourceLoader pack) {
        String[] ruleFilenames = listMatchingNames(pack, StringTable2.stringTable[24], TileBase.stringTable[995]);
        Arrays.sort(ruleFilenames);
        List ruleGroups = ConnectedTextures.toListOfArrays(ConnectedTextures.ruleGroups);
        List defaultRuleGroups = ConnectedTextures.toListOfArrays(ConnectedTextures.defaultRuleGroups);
        for (int i = 0; i < ruleFilenames.length; ++i) {
            String rfn = ruleFilenames[i];
            Config2.logInfo(StringTable2.stringTable[25] + rfn);
            try {
                InputStream in = pack.openStream(new ResourceLocation(rfn));
                if (in == null) {
                    Config2.logWarning(StringTable2.stringTable[26] + rfn);
                    continue;
                }
                Properties props = new Properties();
                // The finally block closes the stream even when Properties.load throws. That
                // exception then reaches the catch blocks below, and only this one file is lost.
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
                TextureRule r = new TextureRule(props, rfn);
                // A rule for which matches(rfn) returns false is dropped without being refreshed
                // or filed.
                if (!r.matches(rfn)) continue;
                r.refresh(atlas);
                // The same rule can land in both tables: by sprite through tileSet and by index
                // through indices.
                ConnectedTextures.addSpriteRules(r, ruleGroups);
                ConnectedTextures.addRuleToLists(r, defaultRuleGroups);
            }
            catch (FileNotFoundException e) {
                Config2.logWarning(StringTable2.stringTable[26] + rfn);
            }
            catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Both tables have to be assigned before hasConflictingRules runs, because it reads the
        // static fields and not these local lists.
        ConnectedTextures.defaultRuleGroups = ConnectedTextures.toArrays(defaultRuleGroups);
        ConnectedTextures.ruleGroups = ConnectedTextures.toArrays(ruleGroups);
        rulesLoaded = ConnectedTextures.hasConflictingRules();
        Config2.logInfo(StringTable2.stringTable[27] + rulesLoaded);
    }

    /**
     * Files the rule under each value in its indices. A null array files nothing. Negative values
     * are logged and skipped, and a repeated value files the rule twice in that row.
     */
    private static void addRuleToLists(TextureRule rule, List ruleGroups) {
        if (rule.indices == null) {
            return;
        }
        for (int i = 0; i < rule.indices.length; i++) {
            int rind;
            if ((rind = rule.indices[i]) < 0) {
                Config2.logWarning(StringTable2.stringTable[31] + rind);
                continue;
            }
            ConnectedTextures.addRuleAt(rule, ruleGroups, rind);
        }
    }

    /**
     * ResourceLocator2 packs can only be probed, so prefix and suffix are ignored and the fixed
     * candidate list is used. A ResourcePack resolved to a directory is walked, and one resolved
     * to a regular file is read as a zip. Any other kind of pack, or a pack with no file, gives an
     * empty array.
     */
    private static String[] listMatchingNames(ResourceLoader pack, String prefix, String suffix) {
        if (pack instanceof ResourceLocator2) {
            return ConnectedTextures.listRuleNames(pack);
        }
        if (pack instanceof ResourcePack) {
            ResourcePack rp = (ResourcePack)pack;
            File zipFile = FileResolver.getFile(rp);
            if (zipFile == null) return new String[0];
            if (zipFile.isDirectory()) {
                return ConnectedTextures.listFilesRecursive(zipFile, TileBase.stringTable[29], prefix, suffix);
            }
            if (!zipFile.isFile()) return new String[0];
            return ConnectedTextures.listZipEntries(zipFile, prefix, suffix);
        }
        return new String[0];
    }

    /**
     * Tries the rules in row order and returns the first non-null tile, or null when none applies.
     * Each rule first passes filters on y range, biome, face flags and metadata. Its matchMode
     * then chooses the tile. origState keeps the raw metadata for neighbour tests, while
     * blockState and translation come from it for FacingBlock and QuartzBlock.
     */
    private static FloatStatsProvider selectFromRules(TextureRule[] rules, BlockAccess world, Block block, int centerX, int centerY, int centerZ, int side, FloatStatsProvider origSprite, int metadata) {
        for (int i = 0; i < rules.length; i++) {
            TextureRule rule = rules[i];
            if (rule == null) continue;

            int origState = metadata;
            int x = centerX;
            int y = centerY;
            int z = centerZ;
            FloatStatsProvider result = null;
            // A break to this label means the rule does not apply here. result stays null and the
            // loop goes on to the next rule.
            block4 : {
                // sizeRange is checked against the y coordinate only.
                if (rule.sizeRange != null && !rule.sizeRange.contains(y)) break block4;
                if (rule.faceRules != null) {
                    // Biome membership is tested by object identity against each entry of
                    // faceRules, and the biome is looked up by x and z only.
                    Biome biome = world.getBiome(x, z);
                    boolean allowedBiome = false;
                    for (int j = 0; j < rule.faceRules.length; j++) {
                        if (biome != rule.faceRules[j]) continue;
                        allowedBiome = true;
                        break;
                    }
                    if (!allowedBiome) break block4;
                }
                // rotated blocks keep their orientation in the metadata
                int translation = 0;
                // blockState is what rule.rangeIndices is compared against, with orientation bits
                // removed. origState keeps the raw value for neighbour matching.
                int blockState = origState;
                if (block instanceof FacingBlock) {
                    // Bits 2 and 3 of the metadata give the orientation. For example, metadata 6
                    // has (6 & 12) >> 2 equal to 1, which gives translation 2 and blockState 6 & 3
                    // = 2. An orientation value of 0 or 3 gives translation 0.
                    switch ((origState & 12) >> 2) {
                        default: {
                            translation = 0;
                            break;
                        }
                        case 1: {
                            translation = 2;
                            break;
                        }
                        case 2: {
                            translation = 1;
                            break;
                        }
                    }
                    blockState = origState & 3;
                }
                // For a QuartzBlock the whole metadata decides: 3 gives translation 2, 4 gives
                // translation 1 and anything else gives 0. blockState is capped at 2. This runs
                // after the FacingBlock test, so it wins for a block that is both.
                if (block instanceof QuartzBlock) {
                    switch (origState) {
                        default: {
                            translation = 0;
                            break;
                        }
                        case 3: {
                            translation = 2;
                            break;
                        }
                        case 4: {
                            translation = 1;
                        }
                    }
                    blockState = blockState > 2 ? 2 : blockState;
                }
                // A faceFlags of 63 has all six face bits set, so the face test is skipped. A
                // negative side skips it too. Otherwise the face is first remapped for
                // orientation. Translation 1 swaps 0→2, 1→3, 2→1 and 3→0. Translation 2 maps 0→4,
                // 1→5, 4→1 and 5→0. For example, translation 1 and side 0 test bit 1 << 2 = 4.
                if (side >= 0 && rule.faceFlags != 63) {
                    int face = side;
                    if (translation != 0) {
                        switch (translation) {
                            default: {
                                break;
                            }
                            case 1: {
                                switch (side) {
                                    default: {
                                        break;
                                    }
                                    case 0: {
                                        face = 2;
                                        break;
                                    }
                                    case 1: {
                                        face = 3;
                                        break;
                                    }
                                    case 2: {
                                        face = 1;
                                        break;
                                    }
                                    case 3: {
                                        face = 0;
                                    }
                                }
                                break;
                            }
                            case 2: {
                                switch (side) {
                                    default: {
                                        break;
                                    }
                                    case 0: {
                                        face = 4;
                                        break;
                                    }
                                    case 1: {
                                        face = 5;
                                        break;
                                    }
                                    case 4: {
                                        face = 1;
                                        break;
                                    }
                                    case 5: {
                                        face = 0;
                                    }
                                }
                            }
                        }
                    }
                    if ((1 << face & rule.faceFlags) == 0) break block4;
                }
                // rangeIndices is compared with blockState, which has the orientation removed, so
                // a rotated block still matches the entries for its unrotated state.
                if (rule.rangeIndices != null) {
                    boolean metaAllowed = false;
                    for (int j = 0; j < rule.rangeIndices.length; j++) {
                        if (rule.rangeIndices[j] != blockState) continue;
                        metaAllowed = true;
                        break;
                    }
                    if (!metaAllowed) break block4;
                }
                // matchMode picks how the tile is chosen. Modes outside 1 to 9 give null, so the
                // next rule is tried.
                switch (rule.matchMode) {
                    default: {
                        result = null;
                        break;
                    }
                    case 1: {
                        // which of the four neighbours in the face plane connect
                        boolean[] edges = new boolean[6];
                        // For each face this picks four neighbours in its plane. edges 0 and 1 lie
                        // on one line and edges 2 and 3 on the other. A side outside 0..5 leaves
                        // all four false, so ruleIndex stays 0.
                        switch (side) {
                            case 0:
                            case 1: {
                                edges[0] = matchRuleFace(rule, world, block, x - 1, y, z, side, origSprite, origState);
                                edges[1] = matchRuleFace(rule, world, block, x + 1, y, z, side, origSprite, origState);
                                edges[2] = matchRuleFace(rule, world, block, x, y, z + 1, side, origSprite, origState);
                                edges[3] = matchRuleFace(rule, world, block, x, y, z - 1, side, origSprite, origState);
                                break;
                            }
                            case 2: {
                                edges[0] = matchRuleFace(rule, world, block, x + 1, y, z, side, origSprite, origState);
                                edges[1] = matchRuleFace(rule, world, block, x - 1, y, z, side, origSprite, origState);
                                edges[2] = matchRuleFace(rule, world, block, x, y - 1, z, side, origSprite, origState);
                                edges[3] = matchRuleFace(rule, world, block, x, y + 1, z, side, origSprite, origState);
                                break;
                            }
                            case 3: {
                                edges[0] = matchRuleFace(rule, world, block, x - 1, y, z, side, origSprite, origState);
                                edges[1] = matchRuleFace(rule, world, block, x + 1, y, z, side, origSprite, origState);
                                edges[2] = matchRuleFace(rule, world, block, x, y - 1, z, side, origSprite, origState);
                                edges[3] = matchRuleFace(rule, world, block, x, y + 1, z, side, origSprite, origState);
                                break;
                            }
                            case 4: {
                                edges[0] = matchRuleFace(rule, world, block, x, y, z - 1, side, origSprite, origState);
                                edges[1] = matchRuleFace(rule, world, block, x, y, z + 1, side, origSprite, origState);
                                edges[2] = matchRuleFace(rule, world, block, x, y - 1, z, side, origSprite, origState);
                                edges[3] = matchRuleFace(rule, world, block, x, y + 1, z, side, origSprite, origState);
                                break;
                            }
                            case 5: {
                                edges[0] = matchRuleFace(rule, world, block, x, y, z + 1, side, origSprite, origState);
                                edges[1] = matchRuleFace(rule, world, block, x, y, z - 1, side, origSprite, origState);
                                edges[2] = matchRuleFace(rule, world, block, x, y - 1, z, side, origSprite, origState);
                                edges[3] = matchRuleFace(rule, world, block, x, y + 1, z, side, origSprite, origState);
                            }
                        }
                        boolean symX = edges[0];
                        boolean symY = edges[1];
                        boolean symXposYneg = edges[2];
                        boolean symXposYpos = edges[3];
                        // Each combination of the four flags maps to a fixed tile index, and no
                        // connections keeps 0. For example, edges[0] and edges[2] set with the
                        // other two clear gives 15.
                        int ruleIndex = 0;
                        if (symX & !symY & !symXposYneg & !symXposYpos) {
                            ruleIndex = 3;
                        } else if (!symX & symY & !symXposYneg & !symXposYpos) {
                            ruleIndex = 1;
                        } else if (!symX & !symY & symXposYneg & !symXposYpos) {
                            ruleIndex = 12;
                        } else if (!symX & !symY & !symXposYneg & symXposYpos) {
                            ruleIndex = 36;
                        } else if (symX & symY & !symXposYneg & !symXposYpos) {
                            ruleIndex = 2;
                        } else if (!symX & !symY & symXposYneg & symXposYpos) {
                            ruleIndex = 24;
                        } else if (symX & !symY & symXposYneg & !symXposYpos) {
                            ruleIndex = 15;
                        } else if (symX & !symY & !symXposYneg & symXposYpos) {
                            ruleIndex = 39;
                        } else if (!symX & symY & symXposYneg & !symXposYpos) {
                            ruleIndex = 13;
                        } else if (!symX & symY & !symXposYneg & symXposYpos) {
                            ruleIndex = 37;
                        } else if (!symX & symY & symXposYneg & symXposYpos) {
                            ruleIndex = 25;
                        } else if (symX & !symY & symXposYneg & symXposYpos) {
                            ruleIndex = 27;
                        } else if (symX & symY & !symXposYneg & symXposYpos) {
                            ruleIndex = 38;
                        } else if (symX & symY & symXposYneg & !symXposYpos) {
                            ruleIndex = 14;
                        } else if (symX & symY & symXposYneg & symXposYpos) {
                            ruleIndex = 26;
                        }
                        // Corners are checked only when at least one edge connects and connected
                        // textures are enabled in Config2. Otherwise the index from the edges
                        // alone is used.
                        if (ruleIndex != 0 && Config2.isConnectedTexturesEnabled()) {
                            // refine the tile with the diagonal neighbours
                            boolean[] corners = new boolean[6];
                            switch (side) {
                                case 0:
                                case 1: {
                                    // Each corner entry is negated, so true means that diagonal
                                    // does not connect.
                                    corners[0] = !matchRuleFace(rule, world, block, x + 1, y, z + 1, side, origSprite, origState);
                                    corners[1] = !matchRuleFace(rule, world, block, x - 1, y, z + 1, side, origSprite, origState);
                                    corners[2] = !matchRuleFace(rule, world, block, x + 1, y, z - 1, side, origSprite, origState);
                                    corners[3] = !matchRuleFace(rule, world, block, x - 1, y, z - 1, side, origSprite, origState);
                                    break;
                                }
                                case 2: {
                                    corners[0] = !matchRuleFace(rule, world, block, x - 1, y - 1, z, side, origSprite, origState);
                                    corners[1] = !matchRuleFace(rule, world, block, x + 1, y - 1, z, side, origSprite, origState);
                                    corners[2] = !matchRuleFace(rule, world, block, x - 1, y + 1, z, side, origSprite, origState);
                                    corners[3] = !matchRuleFace(rule, world, block, x + 1, y + 1, z, side, origSprite, origState);
                                    break;
                                }
                                case 3: {
                                    corners[0] = !matchRuleFace(rule, world, block, x + 1, y - 1, z, side, origSprite, origState);
                                    corners[1] = !matchRuleFace(rule, world, block, x - 1, y - 1, z, side, origSprite, origState);
                                    corners[2] = !matchRuleFace(rule, world, block, x + 1, y + 1, z, side, origSprite, origState);
                                    corners[3] = !matchRuleFace(rule, world, block, x - 1, y + 1, z, side, origSprite, origState);
                                    break;
                                }
                                case 4: {
                                    corners[0] = !matchRuleFace(rule, world, block, x, y - 1, z + 1, side, origSprite, origState);
                                    corners[1] = !matchRuleFace(rule, world, block, x, y - 1, z - 1, side, origSprite, origState);
                                    corners[2] = !matchRuleFace(rule, world, block, x, y + 1, z + 1, side, origSprite, origState);
                                    corners[3] = !matchRuleFace(rule, world, block, x, y + 1, z - 1, side, origSprite, origState);
                                    break;
                                }
                                case 5: {
                                    corners[0] = !matchRuleFace(rule, world, block, x, y - 1, z - 1, side, origSprite, origState);
                                    corners[1] = !matchRuleFace(rule, world, block, x, y - 1, z + 1, side, origSprite, origState);
                                    corners[2] = !matchRuleFace(rule, world, block, x, y + 1, z - 1, side, origSprite, origState);
                                    corners[3] = !matchRuleFace(rule, world, block, x, y + 1, z + 1, side, origSprite, origState);
                                }
                            }
                            // Refines the edge-based index using the diagonals that do not
                            // connect. For example, ruleIndex 26 (all four edges) with every
                            // diagonal failing gives 46. The same index with only corners[0]
                            // connecting gives 9. If every diagonal connects, it stays 26.
                            if (ruleIndex == 13 && corners[0]) {
                                ruleIndex = 4;
                            } else if (ruleIndex == 15 && corners[1]) {
                                ruleIndex = 5;
                            } else if (ruleIndex == 37 && corners[2]) {
                                ruleIndex = 16;
                            } else if (ruleIndex == 39 && corners[3]) {
                                ruleIndex = 17;
                            } else if (ruleIndex == 14 && corners[0] && corners[1]) {
                                ruleIndex = 7;
                            } else if (ruleIndex == 25 && corners[0] && corners[2]) {
                                ruleIndex = 6;
                            } else if (ruleIndex == 27 && corners[3] && corners[1]) {
                                ruleIndex = 19;
                            } else if (ruleIndex == 38 && corners[3] && corners[2]) {
                                ruleIndex = 18;
                            } else if (ruleIndex == 14 && !corners[0] && corners[1]) {
                                ruleIndex = 31;
                            } else if (ruleIndex == 25 && corners[0] && !corners[2]) {
                                ruleIndex = 30;
                            } else if (ruleIndex == 27 && !corners[3] && corners[1]) {
                                ruleIndex = 41;
                            } else if (ruleIndex == 38 && corners[3] && !corners[2]) {
                                ruleIndex = 40;
                            } else if (ruleIndex == 14 && corners[0] && !corners[1]) {
                                ruleIndex = 29;
                            } else if (ruleIndex == 25 && !corners[0] && corners[2]) {
                                ruleIndex = 28;
                            } else if (ruleIndex == 27 && corners[3] && !corners[1]) {
                                ruleIndex = 43;
                            } else if (ruleIndex == 38 && !corners[3] && corners[2]) {
                                ruleIndex = 42;
                            } else if (ruleIndex == 26 && corners[0] && corners[1] && corners[2] && corners[3]) {
                                ruleIndex = 46;
                            } else if (ruleIndex == 26 && !corners[0] && corners[1] && corners[2] && corners[3]) {
                                ruleIndex = 9;
                            } else if (ruleIndex == 26 && corners[0] && !corners[1] && corners[2] && corners[3]) {
                                ruleIndex = 21;
                            } else if (ruleIndex == 26 && corners[0] && corners[1] && !corners[2] && corners[3]) {
                                ruleIndex = 8;
                            } else if (ruleIndex == 26 && corners[0] && corners[1] && corners[2] && !corners[3]) {
                                ruleIndex = 20;
                            } else if (ruleIndex == 26 && corners[0] && corners[1] && !corners[2] && !corners[3]) {
                                ruleIndex = 11;
                            } else if (ruleIndex == 26 && !corners[0] && !corners[1] && corners[2] && corners[3]) {
                                ruleIndex = 22;
                            } else if (ruleIndex == 26 && !corners[0] && corners[1] && !corners[2] && corners[3]) {
                                ruleIndex = 23;
                            } else if (ruleIndex == 26 && corners[0] && !corners[1] && corners[2] && !corners[3]) {
                                ruleIndex = 10;
                            } else if (ruleIndex == 26 && corners[0] && !corners[1] && !corners[2] && corners[3]) {
                                ruleIndex = 34;
                            } else if (ruleIndex == 26 && !corners[0] && corners[1] && corners[2] && !corners[3]) {
                                ruleIndex = 35;
                            } else if (ruleIndex == 26 && corners[0] && !corners[1] && !corners[2] && !corners[3]) {
                                ruleIndex = 32;
                            } else if (ruleIndex == 26 && !corners[0] && corners[1] && !corners[2] && !corners[3]) {
                                ruleIndex = 33;
                            } else if (ruleIndex == 26 && !corners[0] && !corners[1] && corners[2] && !corners[3]) {
                                ruleIndex = 44;
                            } else if (ruleIndex == 26 && !corners[0] && !corners[1] && !corners[2] && corners[3]) {
                                ruleIndex = 45;
                            }
                        }
                        // Indices here reach 46, so a rule using mode 1 needs at least 47 tiles or
                        // this lookup throws.
                        result = rule.tiles[ruleIndex];
                        break;
                    }
                    case 2: {
                        // Mode 2 links along the axis set by translation, with the neighbours
                        // chosen per face by resolveRule.
                        result = ConnectedTextures.resolveRule(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        break;
                    }
                    case 3: {
                        // Mode 3 tests one neighbour on the positive side of the orientation axis:
                        // y + 1, z + 1 or x + 1. Faces lying across that axis end the rule. A
                        // match gives tiles[0]; no match gives null, so the next rule is tried.
                        boolean s = false;
                        switch (translation) {
                            case 0: {
                                if (side == 1 || side == 0) {
                                    break block4;
                                }
                                s = matchRuleFace(rule, world, block, x, y + 1, z, side, origSprite, origState);
                                break;
                            }
                            case 1: {
                                if (side == 3 || side == 2) {
                                    break block4;
                                }
                                s = matchRuleFace(rule, world, block, x, y, z + 1, side, origSprite, origState);
                                break;
                            }
                            case 2: {
                                if (side == 5 || side == 4) {
                                    break block4;
                                }
                                s = matchRuleFace(rule, world, block, x + 1, y, z, side, origSprite, origState);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        result = s ? rule.tiles[0] : null;
                        break;
                    }
                    case 4: {
                        // Mode 4 chooses pseudo-randomly from a hash of the position. With a
                        // single tile the hash is skipped.
                        if (rule.tiles.length == 1) {
                            result = rule.tiles[0];
                            break;
                        }
                        // Integer division rounds side down to a multiple of layout, so faces in
                        // one group get the same hash and tile. For example, layout 2 maps sides 4
                        // and 5 both to 4. layout must be non-zero.
                        int z3 = side / rule.layout * rule.layout;
                        // Masking off the sign bit keeps hash non-negative, so both remainders
                        // below are valid indices.
                        int hash = Config2.hashMix(x, y, z, z3) & Integer.MAX_VALUE;
                        int ti = 0;
                        if (rule.weights != null) {
                            // The first cumulative sum greater than index gives the tile. For
                            // example, sums {1, 3, 6} with totalWeight 6 and index 4 give k = 2.
                            // If no sum is greater, ti stays 0.
                            int index = hash % rule.totalWeight;
                            int[] sums = rule.cumulativeWeights;
                            for (int k = 0; k < sums.length; k++) {
                                if (index >= sums[k]) continue;
                                ti = k;
                                break;
                            }
                        } else {
                            ti = hash % rule.tiles.length;
                        }
                        result = rule.tiles[ti];
                        break;
                    }
                    case 5: {
                        // Mode 5 tiles a fixed width × height pattern across the face, using block
                        // coordinates projected onto the face plane. The flipped signs on some
                        // faces set the direction the pattern runs on each face.
                        if (rule.tiles.length == 1) {
                            result = rule.tiles[0];
                            break;
                        }
                        int x2 = 0;
                        int y2 = 0;
                        switch (side) {
                            case 0: {
                                x2 = x;
                                y2 = z;
                                break;
                            }
                            case 1: {
                                x2 = x;
                                y2 = z;
                                break;
                            }
                            case 2: {
                                x2 = -x - 1;
                                y2 = -y;
                                break;
                            }
                            case 3: {
                                x2 = x;
                                y2 = -y;
                                break;
                            }
                            case 4: {
                                x2 = z;
                                y2 = -y;
                                break;
                            }
                            case 5: {
                                x2 = -z - 1;
                                y2 = -y;
                            }
                        }
                        // Java's % keeps the sign of the dividend, so negative remainders are
                        // shifted into range. For example, width 3 and x2 = -4 give -1 and then 2.
                        // height 2 and y2 = -1 give 1, so the index is 1 * 3 + 2 = 5. width and
                        // height must be non-zero, and tiles needs width * height entries.
                        int x2rel = x2 % rule.width;
                        int y2rel = y2 % rule.height;
                        if (x2rel < 0) {
                            x2rel += rule.width;
                        }
                        if (y2rel < 0) {
                            y2rel += rule.height;
                        }
                        int index = y2rel * rule.width + x2rel;
                        result = rule.tiles[index];
                        break;
                    }
                    case 6: {
                        // Mode 6 links along the orientation axis itself through resolveEdge.
                        result = ConnectedTextures.resolveEdge(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        break;
                    }
                    case 7: {
                        // Mode 7 returns a fixed tile for any block that passes the filters.
                        result = rule.tiles[0];
                        break;
                    }
                    case 8: {
                        // Mode 8 keeps the resolveRule tile unless it is null, the original sprite
                        // or tiles[3] (no neighbours). Otherwise it uses resolveEdge, moving its
                        // tiles 0, 1 and 2 to tiles 4, 5 and 6, so the rule needs at least seven
                        // tiles.
                        FloatStatsProvider[] nextRules = rule.tiles;
                        FloatStatsProvider rs = ConnectedTextures.resolveRule(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        if (!(rs == null || rs == origSprite || rs == nextRules[3])) {
                            result = rs;
                            break;
                        }
                        FloatStatsProvider rt = ConnectedTextures.resolveEdge(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        if (rt == nextRules[0]) {
                            result = nextRules[4];
                        } else if (rt == nextRules[1]) {
                            result = nextRules[5];
                        } else if (rt == nextRules[2]) {
                            result = nextRules[6];
                        } else {
                            result = rt;
                        }
                        break;
                    }
                    case 9: {
                        // Mode 9 works like mode 8 with the two helpers swapped: the resolveEdge
                        // tile is tried first and resolveRule supplies the fallback that is moved
                        // to tiles 4 to 6.
                        FloatStatsProvider[] nextRules = rule.tiles;
                        FloatStatsProvider rs = ConnectedTextures.resolveEdge(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        if (!(rs == null || rs == origSprite || rs == nextRules[3])) {
                            result = rs;
                            break;
                        }
                        FloatStatsProvider rtx = ConnectedTextures.resolveRule(rule, world, block, x, y, z, translation, side, origSprite, origState);
                        if (rtx == nextRules[0]) {
                            result = nextRules[4];
                        } else if (rtx == nextRules[1]) {
                            result = nextRules[5];
                        } else if (rtx == nextRules[2]) {
                            result = nextRules[6];
                        } else {
                            result = rtx;
                        }
                        break;
                    }
                }
            }
            // The first rule that gives a non-null tile ends the search, so rules earlier in the
            // row take precedence.
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Reads every entry name in the zip and applies the same adp, prefix and suffix filter as the
     * directory walk, returning the names with adp removed. An IOException is printed and gives an
     * empty array.
     */
    private static String[] listZipEntries(File zipFile, String prefix, String suffix) {
        ArrayList flen = new ArrayList();
        String adp = StringTable4.stringTable[13];
        try {
            ZipFile zf = new ZipFile(zipFile);
            Enumeration enumEntities = zf.entries();
            while (enumEntities.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)enumEntities.nextElement();
                String name = entry.getName();
                if (!name.startsWith(adp)) continue;
                String name2 = name.substring(adp.length());
                if (!name2.startsWith(prefix) || !name2.endsWith(suffix)) continue;
                flen.add((Object)name2);
            }
            zf.close();
            String[] fan = new String[flen.size()];
            fan = (String[]) flen.toArray(fan);
            return fan;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * Pads the list with nulls until index ind exists, creates that row the first time it is
     * needed and appends the rule. For example, with size 2 and ind 5, nulls are added at 2 to 5,
     * then row 5 is created. Nothing stops a rule from being added twice.
     */
    private static void addRuleAt(TextureRule rule, List allRuleGroups, int ind) {
        List rules;
        for (int i = allRuleGroups.size(); i <= ind; ++i) {
            allRuleGroups.add(null);
        }
        if ((rules = (List)allRuleGroups.get(ind)) == null) {
            rules = new ArrayList();
            allRuleGroups.set(ind, rules);
        }
        rules.add(rule);
    }

    /**
     * Decides whether the neighbour at x, y, z counts as connected. methodType 2 compares the
     * neighbour's state for this side (side 1 when side is negative) with the given sprite by
     * identity. methodType 3 compares map colours. Any other value needs the same Block object and
     * a neighbour metadata equal to face, which callers pass as the centre block's raw metadata.
     */
    private static boolean matchRuleFace(TextureRule rule, BlockAccess world, Block block, int x, int y, int z, int side, FloatStatsProvider state, int face) {
        Block nb = world.getBlockAt(x, y, z);
        if (rule.methodType == 2) {
            if (nb == null) {
                return false;
            }
            int metaMain = world.getMetadataAt(x, y, z);
            // The neighbour's own metadata is passed, so the comparison uses the state that
            // neighbour would have on this face.
            FloatStatsProvider stateFace = side >= 0 ? nb.getStateFor(side, metaMain) : nb.getStateFor(1, metaMain);
            if (stateFace == state) {
                return true;
            }

            return false;
        }
        if (rule.methodType != 3) return nb == block && world.getMetadataAt(x, y, z) == face;
        if (nb == null) return false;
        if (nb.mapColor == block.mapColor) return true;
        return false;
    }

    /**
     * Non-AtlasSprite values pass through unchanged. Sprite-keyed groups, indexed by lastFrame,
     * are tried first and only while connected textures are enabled. Block-keyed defaults,
     * indexed by Block.getBlockId, are tried only on the reset pass. A negative or out-of-range id
     * skips that table rather than throwing.
     */
    private static FloatStatsProvider applyRedirect(BlockAccess world, Block block, int x, int y, int z, int side, FloatStatsProvider state, boolean reset) {
        if (!(state instanceof AtlasSprite)) return state;

        AtlasSprite sprite = (AtlasSprite)state;
        int spriteId = sprite.lastFrame;
        // -1 means the metadata has not been read yet. It is read at most once and shared by both
        // table lookups.
        int metaUsed = -1;
        // A sprite-keyed row is used only when the table exists, connected textures are enabled
        // and lastFrame is a valid row index.
        if (ConnectedTextures.ruleGroups != null && Config2.isConnectedTexturesEnabled() && spriteId >= 0 && spriteId < ConnectedTextures.ruleGroups.length) {
            TextureRule[] rules = ConnectedTextures.ruleGroups[spriteId];
            if (rules != null) {
                metaUsed = world.getMetadataAt(x, y, z);
                FloatStatsProvider redirect = ConnectedTextures.selectFromRules(rules, world, block, x, y, z, side, sprite, metaUsed);
                if (redirect != null) return redirect;
            }
        }
        int blockId;
        // blockId is assigned inside the condition, and the bounds check on it prevents an index
        // error on an unknown block.
        if (ConnectedTextures.defaultRuleGroups != null && reset && (blockId = Block.getBlockId(block)) >= 0 && blockId < ConnectedTextures.defaultRuleGroups.length) {
            TextureRule[] rules = ConnectedTextures.defaultRuleGroups[blockId];
            if (rules != null) {
                if (metaUsed < 0) {
                    metaUsed = world.getMetadataAt(x, y, z);
                }
                FloatStatsProvider redirect = ConnectedTextures.selectFromRules(rules, world, block, x, y, z, side, sprite, metaUsed);
                if (redirect != null) return redirect;
            }
        }
        // The same object is returned when nothing applied, and getConnectedTexture relies on that
        // identity to stop its passes.
        return state;
    }
}
