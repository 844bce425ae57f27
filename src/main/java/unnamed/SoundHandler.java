/*
 * Keeps a registry of sound groups keyed by resource location and forwards play, stop, query and
 * volume calls to a SoundManager2 it creates. visit restarts that engine and empties the registry.
 * It then reads every resource domain's JSON definitions through Gson and hands each entry to
 * registerSound. registerSound reuses or creates a WeightedRandomGroup and adds one child per
 * listed item. Sound-file items are kept only if their resource opens, and collection items are
 * wrapped together with this handler and their namespace. Callers reach the registry through
 * getSound and getSounds.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundHandler implements Updatable, Acceptor
{
    /**
     * Registry of sound groups, emptied and refilled by visit and extended by registerSound.
     */
    private TexturePropertyMap sounds = new TexturePropertyMap();
    /**
     * The sound engine for playing sounds.
     */
    public SoundManager2 soundEngine;
    private static Logger logger = LogManager.getLogger();
    /**
     * Gson serialization manager.
     */
    private static Gson gson = new GsonBuilder().registerTypeAdapter(ObjectBuffer.class, new EntryListDeserializer()).create();
    /**
     * Parameterized map type for Gson to parse.
     */
    private static ParameterizedType mapType = new ParameterizedMapType();
    /**
     * Default sound entry.
     */
    public static PositionedBox defaultSound;
    /**
     * Resource manager used to locate sound definitions and sound files.
     */
    private ResourceLocator resourceManager;
    
    /**
     * Checks the state of individual sounds.
     */
    public final boolean isPlaying(Measurable i)
    {
        return soundEngine.isPlaying(i);
    }
    
    /**
     * Creates the handler and its sound engine.
     */
    public SoundHandler(ResourceLocator manager, GameOptions playerHandler)
    {
        this.resourceManager = manager;
        this.soundEngine = new SoundManager2(this, playerHandler);
    }
    
    /**
     * Registers a sound wrapper to play later.
     */
    private void registerSound(ResourceLocation name, ObjectBuffer list)
    {
        WeightedRandomGroup sw;
        
        // An existing group is reused and extended only when the entry is not dirty. A dirty
        // entry, or a name not yet present, gets a fresh group stored under the group's root,
        // which replaces any earlier group and its children.
        if(sounds.containsKey(name) && !list.dirty)
            sw = (WeightedRandomGroup) sounds.get(name);
        else
        {
            logger.debug(StringConstants2.stringTable[349], new Object[] { name });

            sw = new WeightedRandomGroup(name, 1.0, 1.0, list.metadata);
            sounds.put(sw.root, sw);
        }
        
        for(ModelConfig item : (List<ModelConfig>) list.items)
        {
            String itemName = item.name;
            ResourceLocation itemLoc = new ResourceLocation(itemName);
            
            // An item name that contains the literal keeps its own namespace; any other item takes
            // the namespace of the group's location.
            String itemDom = itemName.contains(LiteralStrings.literals[209]) ? itemLoc.namespace : name.namespace;
            ValueProvider snd;
            
            switch(item.model)
            {
            case SOUND:
                // The file location is the item path placed between a fixed prefix and suffix, in
                // the chosen namespace.
                ResourceLocation loc = new ResourceLocation(itemDom, StringConstants2.stringTable[350] + itemLoc.path + StringTable2.strings[882]);
                
                try
                {
                    // Opening only checks that the file can be reached, and the result is not
                    // kept. A missing or unreadable file is logged and the item skipped through
                    // continue, so a group can hold fewer children than its entry lists.
                    resourceManager.openResourcePack(loc);                                        
                }
                catch(FileNotFoundException notFound)
                {
                    logger.warn(StringConstants2.stringTable[351], new Object[] { loc, name });
                    continue;
                }
                catch(IOException err)
                {
                    logger.warn(StringConstants2.stringTable[352] + loc + StringConstants2.stringTable[353] + name, err);
                    continue;
                }
                
                // The item's scaleY, scaleX and hidden values go into the sound entry, and its
                // priority goes to the wrapper around it.
                snd = new IndexedCursor(new PositionedBox(loc, item.scaleY, item.scaleX, item.hidden), item.priority);

                break;
            case COLLECTION:
                // A collection item keeps a reference to this handler, the resolved namespace and
                // the item itself, and no file is checked here.
                snd = new LazyValueHolder(this, itemDom, item);
                break;
            // Any other item type throws, which ends this entry and, through the catch in visit,
            // the rest of the definitions resource being read.
            default: throw new IllegalStateException(StringConstants2.stringTable[354]);
            }
            
            sw.children.add(snd);
        }
    }
    
    /**
     * Updates the sound engine.
     */
    @Override
    public final void update()
    {
        soundEngine.update();
    }
    
    /**
     * Plays the specified sound.
     */
    public final void stopSound(Measurable i)
    {
        // Passes the sound to the engine's playSource; each of the single-argument methods below
        // routes through here.
        this.soundEngine.playSource(i);
    }
    
    public final void playSound(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void play(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void add(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void addParticle(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void addEffect(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void spawnParticle(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final void displayObject(Measurable sound)
    {
        this.stopSound(sound);
    }

    public final boolean contains(Measurable sound)
    {
        return this.isPlaying(sound);
    }

    public final void remove(Measurable sound)
    {
        this.removeSound(sound);
    }

    /**
     * Gets the registered sound group for the specified ResourceLocation.
     */
    public final WeightedRandomGroup getSound(ResourceLocation name)
    {
        return (WeightedRandomGroup) this.sounds.get(name);
    }
    
    /**
     * Gets the handler's registered sounds.
     */
    public static TexturePropertyMap getSounds(SoundHandler handler)
    {
        return handler.sounds;
    }
    
    /**
     * Sets the sound level for the specified category.
     */
    public final void setCategoryVolume(SoundCategory cat, float level)
    {
        // A master level of zero or below stops every sound first, even when the engine is not
        // initialized and the rest of the method then does nothing.
        if(cat == SoundCategory.MASTER && level <= 0.0F)
            this.soundEngine.stopAll();
        
        SoundManager2 engine = this.soundEngine;
        
        // Applies the level to the master volume or to every playing sound of the category
        if(engine.initialized)
        {
            // A master change only sets the global volume, and returning here keeps the
            // per-category loop from running.
            if(cat == SoundCategory.MASTER)
            {
                engine.soundSystem.setMasterVolume(level);
                return;
            }
            
            // Every source in the category gets a volume recomputed from its own configuration; a
            // result of zero or below stops that source instead of setting its volume.
            for(String id : (Collection<String>) (Collection) engine.sourcesByGroup.get(cat))
            {
                Measurable sound = (Measurable) engine.sourcesByName.get(id);
                float volume = engine.computeSourceVolume(sound, (PositionedBox) engine.configBySource.get(sound), cat);
                
                if(volume <= 0.0F)
                    engine.stopSource(sound);
                else
                    engine.soundSystem.setVolume(id, volume);
            }
        }
    }
    
    /**
     * Stops the specified sound in the sound engine.
     */
    public final void removeSound(Measurable start)
    {
        this.soundEngine.stopSource(start);
    }
    
    /**
     * Restarts the sound engine and reloads sound definitions from every resource domain.
     */
    @Override
    public final void visit(ResourceLocator selected)
    {
        // The engine is shut down and reactivated, and every registered group is dropped, before
        // any definitions are read, so each reload starts from an empty registry.
        this.soundEngine.shutdown();
        this.soundEngine.activate();
        this.sounds.propertyMap.clear();
        
        for(String domains : (Set<String>) selected.getResourceDomains())
        {
            try
            {
                // Every definitions resource in the domain is read. Keys register under this
                // domain, so a later resource that repeats a key extends the earlier group unless
                // its entry is dirty.
                for(ResourceLoader3 res : (List<ResourceLoader3>) selected.listResources(new ResourceLocation(domains, StringConstants2.stringTable[347])))
                {
                    try(InputStreamReader reader = new InputStreamReader(res.openStream()))
                    {
                        // A parse or registration failure is logged and skips only the rest of
                        // this resource. The reader is closed by try-with-resources in both cases.
                        Map<String, ObjectBuffer> entries = gson.fromJson(reader, mapType);
                        
                        for(Map.Entry<String, ObjectBuffer> entry : entries.entrySet())
                        {
                            ResourceLocation loc = new ResourceLocation(domains, entry.getKey());
                            registerSound(loc, entry.getValue());
                        }
                    }
                    catch(RuntimeException e)
                    {
                        logger.warn(StringConstants2.stringTable[348], e);
                    }
                }
            }
            catch(IOException couldNotFind) {}
        }
    }
    
    static
    {
        // Fallback entry built once when the class loads, with both numeric settings zero and the
        // flag false.
        defaultSound = new PositionedBox(new ResourceLocation(StringConstants2.stringTable[355]), 0.0, 0.0, false);
    }
}
