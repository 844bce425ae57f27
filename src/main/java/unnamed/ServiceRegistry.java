/*
 * Keeps a map of entries gathered from resource loaders and one static Language shared by every
 * instance. getCurrent returns the entry for lookupKey, or the entry under a fixed default key
 * when lookupKey has none. visit loads the default key, plus lookupKey if it differs, into the
 * shared Language and publishes its translations. loadEntries rebuilds the map, so getCurrent only
 * finds entries after it has run.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceRegistry implements Reloadable
{
    private static Language language;

    private static Logger logger;

    private SessionAuthenticator sessionAuthenticator;
    
    private TypedJsonReader reader;
    public Map entries;
    
    private StreamWriteTask writeTask;

    private HttpUtils httpUtils;

    public String lookupKey;

    static {
        logger = LogManager.getLogger();
        language = new Language();
    }

    public final SortedName getCurrent()
    {
        // Falls back to the default key when lookupKey has no entry; that entry may also be
        // missing, giving null.
        if (this.entries.containsKey(this.lookupKey)) {
            return (SortedName) this.entries.get(this.lookupKey);
        }
        return (SortedName) this.entries.get(CommonStrings.literals[556]);
    }

    public ServiceRegistry(TypedJsonReader reader, String lookupKey)
    {
        this.entries = Maps.newHashMap();
        this.reader = reader;
        this.lookupKey = lookupKey;
        // Points UpdateInfo at the static Language, so every instance hands over the same object.
        UpdateInfo.registry = language;
    }

    @Override
    public final void visit(ResourceLocator context)
    {
        // The default key always comes first; the check below keeps it from being added twice.
        ArrayList keys = Lists.newArrayList(new String[] {CommonStrings.literals[556]});
        if (!CommonStrings.literals[556].equals(this.lookupKey)) {
            keys.add(this.lookupKey);
        }

        language.loadLanguages(context, keys);
        TranslationMap.setTranslations(language.translations);
    }

    public static boolean isEnabled()
    {
        return language.usesUnicode;
    }

    public final boolean isReady()
    {
        // Ready only when an entry resolves and its isVisible flag is set.
        return this.getCurrent() != null && this.getCurrent().isVisible;
    }

    public final void loadEntries(List loaders)
    {
        // Clearing first means the map reflects only the given loaders, with earlier loaders
        // winning each key.
        this.entries.clear();
        
        for (ResourceLoader loader : (List<ResourceLoader>) loaders) {
            try {
                CollectionWrapper wrapper;
                if ((wrapper = (CollectionWrapper) loader
                      .findResource(this.reader, CommonStrings.literals[285])) != null)
                {
                    // The first entry found for a key wins.
                    for (SortedName entry : (Collection<SortedName>) wrapper.items)
                    {
                        if (!this.entries.containsKey(entry.key))
                        {
                            this.entries.put(entry.key, entry);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A loader that fails is logged with its name and skipped, so the other loaders
                // still contribute.
                logger.warn(CommonStrings.literals[555]
                      + loader.getName(), e);
            } catch (IOException e) {
                logger.warn(CommonStrings.literals[555]
                      + loader.getName(), e);
            }
        }

    }
}
