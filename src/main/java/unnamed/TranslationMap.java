/*
 * Key-to-text table filled once in the constructor from a bundled resource of key=value lines. A
 * static singleton is created at class load. format and translate return the key itself when it is
 * missing, and format also falls back when the arguments don't match. setTranslations swaps the
 * singleton's whole contents while holding its lock, the same lock its synchronized instance
 * methods use.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class TranslationMap
{
    private Map<String, String> translations;

    private ModLogger fallback;

    /**
     * limit(2) splits only at the first '=', so "a=b=c" gives key "a" and value "b=c".
     */
    private static Splitter keyValueSplitter = Splitter.on('=').limit(2);

    // must be initialized before the instance, whose constructor uses it
    private static Pattern placeholderPattern = Pattern.compile(StringTable4.strings[259]);

    private static TranslationMap instance = new TranslationMap();

    public long lastLoadTime;

    public final synchronized String format(String key, Object... format)
    {
        String s = lookup(key);

        try
        {
            return String.format(s, format);
        }
        catch (IllegalFormatException e)
        {
            // A bad pattern or argument mismatch returns a prefix plus the raw template instead of
            // throwing.
            return ErrorStrings.strings[736] + s;
        }
    }

    private String lookup(String key)
    {
        String translation = translations.get(key);
        // Missing keys come back unchanged, so callers always get a non-null string.
        return translation == null ? key : translation;
    }

    public TranslationMap()
    {
        this.translations = Maps.newHashMap();
        InputStream inputstream = null;
        try
        {
            // Classpath resource first; the Angles fallback is tried only when that resource is
            // absent.
            inputstream = TranslationMap.class.getResourceAsStream(ErrorStrings.strings[734]);

            if (inputstream == null && Angles.resourceExists(ErrorStrings.strings[735]))
            {
                inputstream = new ByteArrayInputStream(Angles.readResourceBytes(ErrorStrings.strings[735]));
            }

            for (String line : (List<String>) IOUtils.readLines(inputstream, Charsets.UTF_8))
            {
                String s = line;
                // Empty lines and lines starting with '#' are skipped.
                if (!s.isEmpty() && s.charAt(0) != '#')
                {
                    String[] args = (String[]) Iterables.toArray(keyValueSplitter.split(s), String.class);

                    // Lines without '=' yield one part and are dropped. A repeated key keeps its
                    // last value.
                    if (args != null && args.length == 2)
                    {
                        String k = args[0];
                        String v = placeholderPattern.matcher(args[1]).replaceAll(StringTable4.strings[257]);
                        this.translations.put(k, v);
                    }
                }
            }
            // lastLoadTime stays 0 if reading throws.
            lastLoadTime = System.currentTimeMillis();
        }
        catch (IOException ioexception)
        {
        }
        finally
        {
            // closeQuietly accepts a null stream and suppresses close errors.
            IOUtils.closeQuietly(inputstream);
        }
    }

    public final synchronized String translate(String key)
    {
        return lookup(key);
    }

    public synchronized static void setTranslations(Map map)
    {
        synchronized (instance)
        {
            // Clear then putAll replaces the contents rather than merging them. Other
            // TranslationMap instances built with the public constructor are unaffected.
            instance.translations.clear();
            instance.translations.putAll(map);
            instance.lastLoadTime = System.currentTimeMillis();
        }
    }

    public static TranslationMap getInstance()
    {
        return instance;
    }

    public final synchronized boolean hasKey(String key)
    {
        // Unlike translate, this reports absence instead of falling back to the key.
        return translations.containsKey(key);
    }
}
