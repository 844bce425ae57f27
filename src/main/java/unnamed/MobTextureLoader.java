/*
 * Picks a per-mob texture variant while an entity is rendered, using rule sets read from
 * properties files next to the entity textures, or numbered texture files when no usable rule set
 * exists. applyToEntity first stamps each creature with its block position, biome, and a
 * non-negative seed from its UUID. resolveTexture reads those fields from the entity the provider
 * is drawing and tests the rule set's criteria against them. Rule sets are found once per texture
 * path and kept in a static map until reset clears it. initializeMobTypes must succeed before any
 * texture is changed.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

public final class MobTextureLoader {
    private static String mobPathPrefix = "mcpatcher/mob/";

    private static String entityTexturePrefix = "textures/entity/";

    private static String propertiesSuffix = ".properties";

    private static String pngSuffix = ".png";

    /**
     * Searched in array order by stripKnownSuffix, so when one entry ends with another, whichever
     * comes first decides what is stripped.
     */
    private static String[] knownSuffixes = new String[]{AttributeStrings.strings[902],
            AttributeStrings.strings[903],
            AttributeStrings.strings[904],
            AttributeStrings.strings[905],
            AttributeStrings.strings[906],
            AttributeStrings.strings[903],
            AttributeStrings.strings[907],
            AttributeStrings.strings[908],
            AttributeStrings.strings[909],
            AttributeStrings.strings[910]};
    
    /**
     * Set only by initializeMobTypes; its renderedEntity is the mob whose texture resolveTexture
     * is choosing.
     */
    private static ChunkProvider2 resourcePack = null;

    /**
     * Becomes true only once a provider has been obtained, so resolveTexture retries
     * initialization on each call until then.
     */
    private static boolean initialized = false;

    private static Random random;

    /**
     * Guards resolveTexture against re-entry: a nested call made while one is running returns its
     * texture unchanged.
     */
    private static boolean resolving = false;

    /**
     * Maps a texture path string to its ConfigRuleSet; entries stay until reset clears the map.
     */
    private static Map cache = new HashMap();

    static {
        new Random();
    }

    /**
     * Returns null when the stream cannot be opened, the file is missing, reading fails, or the
     * parsed rules fail their own check; in each case findMobProperties falls back to numbered
     * variants.
     */
    private static ConfigRuleSet loadPropertiesFor(final ResourceLocation propertiesLocation, final ResourceLocation texture) {
        try {
            final String path = propertiesLocation.path;
            ConfigFlags.logInfo(AttributeStrings.strings[853] + texture.path + AttributeStrings.strings[854] + path);
            final InputStream stream = ConfigFlags.openResource(propertiesLocation);
            if(stream == null) {
                ConfigFlags.logWarning(AttributeStrings.strings[855] + path);
                return null;
            }

            final Properties properties = new Properties();
            try {
                properties.load(stream);
            }
            finally {
                stream.close();
            }
            final ConfigRuleSet ruleSet = new ConfigRuleSet(properties, path, texture);
            // A rule set that does not pass its own check against the file path is dropped rather
            // than used in part.
            if(!ruleSet.matches(path)) {
                return null;
            }

            return ruleSet;
        }
        catch(FileNotFoundException e) {
            ConfigFlags.logWarning(AttributeStrings.strings[856] + texture.path);
            return null;
        }
        catch(IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Swaps one fixed leading path segment for another and keeps the namespace; returns null for
     * any path without that prefix, which callers treat as "not a mob texture".
     */
    public static ResourceLocation toEntityTexturePath(final ResourceLocation location) {
        final String path = location.path;
        ResourceLocation result;
        if(!path.startsWith(AttributeStrings.strings[852])) {
            result = null;
        }
        else {
            String newPath = AttributeStrings.strings[857] + path.substring(AttributeStrings.strings[852].length());
            result = new ResourceLocation(location.namespace, newPath);
        }
        return result;
    }

    /**
     * Only creatures are stamped, and only when a world is given; the fields set here are what
     * resolveTexture later matches against.
     */
    public static void applyToEntity(Entity entity, World world) {
        if(entity instanceof CreatureEntity && world != null) {
            CreatureEntity mob = (CreatureEntity)entity;
            // The coordinates are floored, so a posX of -1.7 gives the block -2, not -1.
            mob.homePosition = new IntVector3(((int)Math.floor(mob.posX)), ((int)Math.floor(mob.posY)), ((int)Math.floor(mob.posZ)));
            // Biome lookup uses the same floored X and Z as the home position, so both describe
            // the same block.
            mob.biome = world.getBiome(((int)Math.floor(mob.posX)), ((int)Math.floor(mob.posZ)));
            ServerLevel serverLevel = ConfigFlags.getServerLevel();
            if(serverLevel != null) {
                // The client copy is matched to the server copy by UUID; when no server level
                // exists or no creature is found, the seed and variant are left as they were.
                Entity serverEntity = serverLevel.getEntityByUuid(entity.uuid);
                if(serverEntity instanceof CreatureEntity) {
                    UUID uuid = serverEntity.uuid;
                    if(mob instanceof VillagerEntity && serverEntity instanceof VillagerEntity) {
                        ((VillagerEntity)mob).setVariant(((VillagerEntity)serverEntity).getVariant());
                    }

                    // Masking with 2147483647 clears the sign bit so the seed is never negative,
                    // which keeps the later seed % length a valid array index; low bits of -5
                    // (0xFFFFFFFB) become 2147483643.
                    mob.uuidSeed = ((int)uuid.getLeastSignificantBits() & 2147483647);
                }
            }
        }
    }

    /**
     * Never returns null, so getCachedProperties fills each cache entry once. The properties file
     * is tried first at the entity path with one ending removed, then with a known suffix also
     * stripped.
     */
    private static ConfigRuleSet findMobProperties(final ResourceLocation texture) {
        final String path = texture.path;
        ResourceLocation propertiesLocation = null;
        final ResourceLocation entityTexture = toEntityTexturePath(texture);
        if(entityTexture != null) {
            String namespace = entityTexture.namespace;
            String basePath = entityTexture.path;
            // Removing the ending before appending the properties extension turns a texture file
            // name into its sibling properties file name.
            if(basePath.endsWith(LocalizedStrings.strings[333])) {
                basePath = basePath.substring(0, basePath.length() - LocalizedStrings.strings[333].length());
            }

            ResourceLocation candidate = new ResourceLocation(namespace, basePath + LocalizedStrings.strings[995]);
            if(ConfigFlags.resourceExists(candidate)) {
                propertiesLocation = candidate;
            }
            else {
                // Second attempt, only when the first file is absent: a texture name carrying one
                // of the known suffixes shares the properties file of its base name.
                String strippedPath = MobTextureLoader.stripKnownSuffix(basePath);
                if(strippedPath != null) {
                    candidate = new ResourceLocation(namespace, strippedPath + LocalizedStrings.strings[995]);
                    if(ConfigFlags.resourceExists(candidate)) {
                        propertiesLocation = candidate;
                    }
                }
            }
        }

        ConfigRuleSet ruleSet;
        if(propertiesLocation != null && (ruleSet = MobTextureLoader.loadPropertiesFor(propertiesLocation, texture)) != null) {
            return ruleSet;
        }

        // Fallback rule set with no criteria; its rule array may be null when fewer than two
        // textures exist, in which case resolveTexture returns the texture unchanged.
        return new ConfigRuleSet(path, MobTextureLoader.collectVariants(texture));
    }

    public static void applyToWorld(World world) {
        if(world != null) {
            List entities = world.pendingUpdates;
            int i = 0;
            // Size is re-read each pass, so the loop follows the list's current length.
            while(i < entities.size()) {
                MobTextureLoader.applyToEntity((Entity)entities.get(i), world);
                ++i;
            }
        }
    }

    /**
     * Returns the input texture unchanged whenever it cannot decide: re-entry, no provider, a
     * non-creature being rendered, a path outside the mob prefix, or no rule set.
     */
    public static ResourceLocation resolveTexture(final ResourceLocation texture) {
        if(MobTextureLoader.resolving) {
            return texture;
        }

        MobTextureLoader.resolving = true;
        try {
            if(!MobTextureLoader.initialized) {
                MobTextureLoader.initializeMobTypes();
            }

            if(MobTextureLoader.resourcePack == null) {
                return texture;
            }

            Entity renderedEntity = MobTextureLoader.resourcePack.renderedEntity;
            if(!(renderedEntity instanceof CreatureEntity)) {
                return texture;
            }

            CreatureEntity mob = (CreatureEntity)renderedEntity;
            String path = texture.path;
            if(!path.startsWith(AttributeStrings.strings[852])) {
                return texture;
            }

            // May trigger file lookups on the first request for this path; later calls are served
            // from the cache.
            ConfigRuleSet ruleSet = MobTextureLoader.getCachedProperties(texture);
            if(ruleSet == null) {
                return texture;
            }

            // Criteria are tried in order and the first one that matches picks the texture; later
            // criteria are not tested.
            if(ruleSet.criteria != null) {
                int i = 0;
                while(i < ruleSet.criteria.length) {
                    ArrayResolver rule = ruleSet.criteria[i];
                    boolean matched;
                    check: {
                        if(rule.weights != null) {
                            boolean biomeFound = false;
                            for(int j = 0; j < rule.weights.length; ++j) {
                                // Biomes are compared by identity, so the rule must hold the same
                                // biome object the world returns.
                                if(rule.weights[j] == mob.biome) {
                                    biomeFound = true;
                                    break;
                                }
                            }

                            if(!biomeFound) {
                                matched = false;
                                break check;
                            }
                        }

                        if(rule.spriteFrames != null && mob.homePosition != null
                                && !rule.spriteFrames.contains(mob.homePosition.blockY)) {
                            // a height outside the range fails the rule
                            matched = false;
                        }
                        else {
                            if(rule.pattern != null) {
                                // A rule with a name pattern never matches an unnamed mob.
                                String customName = mob.hasCustomName() ? mob.getCustomName() : null;
                                boolean nameMatched;
                                if(customName == null) {
                                    nameMatched = false;
                                }
                                else {
                                    // Modes 0 to 4 are exact, wildcard, lower-cased wildcard,
                                    // regex and lower-cased regex; only the mob's name is
                                    // lower-cased, so modes 2 and 4 need a lower-case pattern to
                                    // match. Any other mode throws.
                                    switch(rule.pattern.mode) {
                                        case 0:
                                            nameMatched = customName.equals(rule.pattern.pattern);
                                            break;
                                        case 1:
                                            nameMatched = NamePair.wildcardMatch(customName, rule.pattern.pattern);
                                            break;
                                        case 2:
                                            nameMatched = NamePair.wildcardMatch(customName.toLowerCase(), rule.pattern.pattern);
                                            break;
                                        case 3:
                                            nameMatched = NamePair.regexMatches(customName, rule.pattern.pattern);
                                            break;
                                        case 4:
                                            nameMatched = NamePair.regexMatches(customName.toLowerCase(), rule.pattern.pattern);
                                            break;
                                        default:
                                            throw new IllegalArgumentException(ErrorStrings.strings[376] + rule.pattern.mode);
                                    }
                                }

                                if(!nameMatched) {
                                    matched = false;
                                    break check;
                                }
                            }

                            // Profession lists apply only to VillagerEntity. For any other mob the
                            // rule matches once biome and name pass.
                            if(rule.texts != null && mob instanceof VillagerEntity) {
                                int variant = ((VillagerEntity)mob).getVariant();
                                if(variant < 0) {
                                    matched = false;
                                }
                                else {
                                    boolean professionFound = false;
                                    for(int j = 0; j < rule.texts.length; ++j) {
                                        // An entry matches on profession alone when its args are
                                        // null; otherwise the extra args must also pass
                                        // containsValue.
                                        if(rule.texts[j].button == variant && (rule.texts[j].args == null
                                                || ConfigFlags.containsValue(0, rule.texts[j].args))) {
                                            professionFound = true;
                                            break;
                                        }
                                    }

                                    matched = professionFound;
                                }
                            }
                            else {
                                matched = true;
                            }
                        }
                    }

                    if(matched) {
                        // The seed is handed to the rule so the same mob keeps the same choice
                        // across frames.
                        return rule.select(texture, mob.uuidSeed);
                    }
                    else {
                        ++i;
                        continue;
                    }
                }
            }

            ResourceLocation result;
            if(ruleSet.rules != null) {
                // Seed 7 with 3 textures gives index 1; since the seed is non-negative the index
                // lies in 0..length-1.
                int index = mob.uuidSeed % ruleSet.rules.length;
                result = ruleSet.rules[index];
            }
            else {
                result = texture;
            }

            return result;
        }
        finally {
            // Reset in finally so an exception, including the unknown-mode one, does not leave
            // later calls stuck returning textures unchanged.
            MobTextureLoader.resolving = false;
        }
    }

    /**
     * Inserts the number just before the last dot, so "mob/pig.png" with 2 becomes "mob/pig2.png";
     * returns null for a null location or a path with no dot.
     */
    public static ResourceLocation numberedVariant(final ResourceLocation location, final int number) {
        if(location == null) {
            return null;
        }

        String path = location.path;
        int dotIndex = path.lastIndexOf(46);
        if(dotIndex < 0) {
            return null;
        }

        String base = path.substring(0, dotIndex);
        String extension = path.substring(dotIndex);
        return new ResourceLocation(location.namespace, base + number + extension);
    }

    private static void initializeMobTypes() {
        // Until the provider exists nothing is marked initialized, leaving the cache untouched.
        MobTextureLoader.resourcePack = ConfigFlags.getChunkProvider();
        if(MobTextureLoader.resourcePack != null) {
            MobTextureLoader.initialized = true;
            ArrayList mobNames = new ArrayList();
            mobNames.add(AttributeStrings.strings[858]);
            mobNames.add(AttributeStrings.strings[859]);
            mobNames.add(AttributeStrings.strings[860]);
            mobNames.add(AttributeStrings.strings[861]);
            mobNames.add(AttributeStrings.strings[862]);
            mobNames.add(AttributeStrings.strings[863]);
            mobNames.add(ModeStrings.strings[134]);
            mobNames.add(AttributeStrings.strings[864]);
            mobNames.add(AttributeStrings.strings[865]);
            mobNames.add(AttributeStrings.strings[866]);
            mobNames.add(AttributeStrings.strings[867]);
            mobNames.add(AttributeStrings.strings[868]);
            mobNames.add(AttributeStrings.strings[869]);
            mobNames.add(AttributeStrings.strings[870]);
            mobNames.add(AttributeStrings.strings[871]);
            mobNames.add(AttributeStrings.strings[872]);
            mobNames.add(AttributeStrings.strings[873]);
            mobNames.add(AttributeStrings.strings[874]);
            mobNames.add(AttributeStrings.strings[875]);
            mobNames.add(AttributeStrings.strings[876]);
            mobNames.add(AttributeStrings.strings[877]);
            mobNames.add(AttributeStrings.strings[878]);
            mobNames.add(AttributeStrings.strings[879]);
            mobNames.add(AttributeStrings.strings[880]);
            mobNames.add(AttributeStrings.strings[881]);
            mobNames.add(AttributeStrings.strings[882]);
            mobNames.add(AttributeStrings.strings[883]);
            mobNames.add(AttributeStrings.strings[884]);
            mobNames.add(AttributeStrings.strings[885]);
            mobNames.add(AttributeStrings.strings[886]);
            mobNames.add(AttributeStrings.strings[887]);
            mobNames.add(AttributeStrings.strings[888]);
            mobNames.add(AttributeStrings.strings[889]);
            mobNames.add(AttributeStrings.strings[890]);
            mobNames.add(AttributeStrings.strings[891]);
            mobNames.add(AttributeStrings.strings[892]);
            mobNames.add(AttributeStrings.strings[893]);
            mobNames.add(AttributeStrings.strings[894]);
            mobNames.add(AttributeStrings.strings[895]);
            mobNames.add(AttributeStrings.strings[896]);
            mobNames.add(AttributeStrings.strings[897]);
            mobNames.add(AttributeStrings.strings[898]);
            mobNames.add(AttributeStrings.strings[899]);
            mobNames.add(AttributeStrings.strings[900]);
            int i;
            // Preloads the cache for each listed mob. A missing base texture is only logged, and
            // its rule set is still built and cached.
            for(i = 0; i < mobNames.size(); ++i) {
                String mobName = (String)mobNames.get(i);
                String path = AttributeStrings.strings[852] + mobName + LocalizedStrings.strings[333];
                ResourceLocation location = new ResourceLocation(path);
                if(!ConfigFlags.resourceExists(location)) {
                    ConfigFlags.logWarning(AttributeStrings.strings[901] + location);
                }

                MobTextureLoader.getCachedProperties(location);
            }
        }
    }

    /**
     * The list always starts with the original texture, so a result needs at least one numbered
     * file to be non-null.
     */
    private static ResourceLocation[] collectVariants(final ResourceLocation texture) {
        final ArrayList variants = new ArrayList();
        variants.add(texture);
        final ResourceLocation entityTexture = MobTextureLoader.toEntityTexturePath(texture);
        if(entityTexture == null) {
            return null;
        }

        int i;
        // The bound grows by one per variant found, so the scan stops after exactly ten misses in
        // total; with files 2 and 3 present it probes numbers 2 through 13.
        for(i = 1; i < variants.size() + 10; ++i) {
            // Numbering starts at 2 because the unnumbered texture already holds the first slot.
            ResourceLocation variant = MobTextureLoader.numberedVariant(entityTexture, i + 1);
            if(ConfigFlags.resourceExists(variant)) {
                variants.add(variant);
            }
        }

        if(variants.size() <= 1) {
            return null;
        }

        ResourceLocation[] result = (ResourceLocation[])variants.toArray(new ResourceLocation[variants.size()]);
        // Logs the texture path with the count of textures found, the original included.
        ConfigFlags.logInfo(AttributeStrings.strings[853] + texture.path + AttributeStrings.strings[854] + result.length);
        return result;
    }

    private static ConfigRuleSet getCachedProperties(final ResourceLocation location) {
        String path = location.path;
        // Lookups are keyed by path string only, so textures differing only in namespace share one
        // entry.
        ConfigRuleSet ruleSet = (ConfigRuleSet)MobTextureLoader.cache.get(path);
        if(ruleSet == null) {
            ruleSet = MobTextureLoader.findMobProperties(location);
            // findMobProperties never returns null, so the stored value is always usable.
            MobTextureLoader.cache.put(path, ruleSet);
        }

        return ruleSet;
    }

    /**
     * Re-initializes only under the slow-renderer setting; otherwise the cache refills lazily as
     * textures are resolved.
     */
    public static void reset() {
        MobTextureLoader.cache.clear();
        if(ConfigFlags.isSlowRenderer()) {
            MobTextureLoader.initializeMobTypes();
        }
    }

    /**
     * Returns the path with the first matching suffix removed, or null when none matches, which
     * makes findMobProperties skip its second attempt.
     */
    private static String stripKnownSuffix(final String path) {
        int i;
        for(i = 0; i < MobTextureLoader.knownSuffixes.length; ++i) {
            String suffix = MobTextureLoader.knownSuffixes[i];
            if(path.endsWith(suffix)) {
                return path.substring(0, path.length() - suffix.length());
            }
        }

        return null;
    }
}
