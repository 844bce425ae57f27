/*
 * Loads key-value translation files into the shared translation map and offers lookups through
 * UpdateInfo.translate. loadAllBundles builds the list of resource paths, then has the
 * render-settings source and every shader-pack source read each path that exists; readEntries
 * parses one stream into the map. Because all entries go into one map, a later path or source
 * overwrites keys set by an earlier one.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public final class LanguageLoader {
    private LanguageBundle bundle;
    private ServerListEntry fallbackBundle;
    private static Pattern placeholderPattern = Pattern.compile(ElementStrings.strings[259]);
    /**
     * Splits on the first '=' only, so "a=b=c" gives key "a" and value "b=c".
     */
    private static Splitter keyValueSplitter = Splitter.on('=').limit(2);
    private LocatedResource loadedLocale;
    private Tracker localeSource;

    /**
     * Each getter here translates one fixed key with no format arguments.
     */
    public static String getLanguageCode() {
        return UpdateInfo.translate(ElementStrings.strings[258], new Object[0]);
    }

    public static String getCountryCode() {
        return UpdateInfo.translate(CommonStrings.literals[17], new Object[0]);
    }

    public static String getDisplayName() {
        return UpdateInfo.translate(FallbackStrings.stringTable[430], new Object[0]);
    }

    public static String getLocaleTag() {
        return UpdateInfo.translate(FallbackStrings.stringTable[429], new Object[0]);
    }

    public static void loadAllBundles() {
        Map entries = UpdateInfo.registry.translations;
        ArrayList pngResources = new ArrayList();
        String lang = ElementStrings.strings[256];
        // The default-locale path is always added first, so a configured locale read after it
        // overrides its keys.
        pngResources.add(String.valueOf(lang) + CommonStrings.literals[556] + ModeStrings.strings[625]);
        // Skipped when the configured language equals the default, so that file is not read twice.
        if (!ConfigFlags.getDisplayModeStrings().language.equals(CommonStrings.literals[556])) {
            pngResources.add(String.valueOf(lang) + ConfigFlags.getDisplayModeStrings().language + ModeStrings.strings[625]);
        }
        String[] ressources = (String[]) pngResources.toArray(new String[pngResources.size()]);
        LanguageLoader.loadSources(ConfigFlags.getRenderSettings(), ressources, entries);
        // Shader packs are read after the render-settings source, in array order, so their entries
        // take precedence.
        ResourceLoader[] iterator = ConfigFlags.getShaderPacks();
        int i = 0;
        while (i < iterator.length) {
            ResourceLoader source = iterator[i];
            LanguageLoader.loadSources(source, ressources, entries);
            ++i;
        }
    }

    public static String translate(String key) {
        return UpdateInfo.translate(key, new Object[0]);
    }

    public static String getDefaultLanguage() {
        return UpdateInfo.translate(FallbackStrings.stringTable[431], new Object[0]);
    }

    private static void loadSources(ResourceLoader source, String[] ressources, Map map) {
        // One try wraps the whole loop, so an IOException stops the remaining paths for this
        // source only; loadAllBundles still goes on to the next source.
        try {
            for (int i = 0; i < ressources.length; ++i) {
                String path = ressources[i];
                ResourceLocation identifier = new ResourceLocation(path);
                if (!source.exists(identifier)) continue;
                InputStream in = source.openStream(identifier);
                if (in == null) continue;
                try {
                    LanguageLoader.readEntries(in, map);
                } finally {
                    in.close();
                }
            }
        }
        catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    public static String translateOrDefault(String key, String backup) {
        String str = UpdateInfo.translate(key, new Object[0]);
        // A null result or one equal to the key itself is treated as no translation, and the
        // backup is returned.
        if (str != null && !str.equals(key)) {
            return str;
        }
        return backup;
    }

    public static String lookup(String key, String backup) {
        return translateOrDefault(key, backup);
    }

    public static void readEntries(InputStream input, Map map) throws IOException {
        Iterator iterator = IOUtils.readLines(input, Charsets.UTF_8).iterator();
        while (iterator.hasNext()) {
            String line = (String)iterator.next();
            // Empty lines and lines starting with '#' are ignored.
            if (line.isEmpty()) continue;
            if (line.charAt(0) == '#') continue;
            String[] data = (String[])Iterables.toArray(keyValueSplitter.split(line), String.class);
            // A line without '=' yields one part and is dropped; "key=" yields two parts with an
            // empty value and is kept.
            if (data == null || data.length != 2) continue;
            String key = data[0];
            String string = data[1];
            map.put(key, placeholderPattern.matcher(string).replaceAll(ElementStrings.strings[257]));
        }
    }
}
