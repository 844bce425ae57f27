/*
 * Manages sound playback through the soundSystem field. playSource looks a sound's model up in the
 * SoundHandler registry, picks a random entry, derives volume, pitch and range, starts a uniquely
 * named source and records it in the shared maps. update must run once per tick. It refreshes
 * sounds in streamingSources, releases finished sources after a 20-tick grace period, and replays
 * delayed repeats held in retainUntil. playSource, stopSource, stopAll, isPlaying and shutdown do
 * nothing until initialized is true. activate starts a SoundLoader thread with this manager.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundManager2 {
   private SoundHandler registry;
   public SoundPlayer soundSystem;
   private GameOptions attenuation;
   private SettingsPanel player;
   public static Logger LOGGER = LogManager.getLogger();
   public static Marker marker = MarkerManager.getMarker(LocalizedStrings.strings[898]);
   private MessageChannel resourceLoader;

   /**
    * Maps each generated source name to its sound. As a Guava BiMap it makes nameBySource a live
    * inverse, so a sound can be bound to only one name at a time.
    */
   public Map sourcesByName = HashBiMap.create();
   private Map nameBySource = ((BiMap)this.sourcesByName).inverse();
   /**
    * Keyed by sound, holds the PositionedBox entry chosen at start; update reuses it to recompute
    * volume and pitch.
    */
   public Map configBySource = Maps.newHashMap();
   /**
    * Source names grouped by SoundCategory; sounds in NONE are never added.
    */
   public Multimap sourcesByGroup = HashMultimap.create();
   private List streamingSources = Lists.newArrayList();
   private BookshelfBlock listener = null;
   private ServerEntryWidget fileLoader;
   private PlayerStats streamLoader;
   private SyncPacket2 red;
   /**
    * Incremented once per update call; every tick deadline in retainUntil and expiry is measured
    * against it.
    */
   public int currentTick = 0;
   /**
    * Sound to the tick at which update replays it.
    */
   public Map retainUntil = Maps.newHashMap();
   /**
    * Source name to the earliest tick at which update may release the source, set to start tick
    * plus 20.
    */
   private Map expiry = Maps.newHashMap();
   public boolean initialized;

   /**
    * Registers the LWJGL OpenAL library and JOrbis codec with SoundSystemConfig. A
    * SoundSystemException is only logged, so the manager is still constructed.
    */
   public SoundManager2(SoundHandler soundHandler, GameOptions settings) {
      this.registry = soundHandler;
      this.attenuation = settings;

      try {
         SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
         SoundSystemConfig.setCodec(LocalizedStrings.strings[883], CodecJOrbis.class);
      } catch (SoundSystemException e) {
         LOGGER.error(marker, LocalizedStrings.strings[884], (Throwable)e);
      }

   }

   /**
    * Starts a SoundLoader thread for this manager unless already initialized; synchronized so
    * concurrent calls are serialized. If starting the thread throws, the NONE category volume is
    * set to 0 and the options are saved.
    */
   public final synchronized void activate() {
      if(!this.initialized) {
         try {
            new Thread(new SoundLoader(this), LocalizedStrings.strings[885]).start();
         } catch (RuntimeException e) {
            LOGGER.error(marker, LocalizedStrings.strings[886], (Throwable)e);
            this.attenuation.setCategoryVolume(SoundCategory.NONE, 0.0F);
            this.attenuation.saveOptions();
         }
      }

   }

   /**
    * Stores value in manager.initialized and returns the same value.
    */
   public static boolean setInitialized(SoundManager2 manager, boolean value) {
      manager.initialized = value;
      return value;
   }

   /**
    * Null and NONE categories get full volume 1.0; any other category reads its volume from the
    * settings.
    */
   private float getGroupVolume(SoundCategory category) {
      return category != null && category != SoundCategory.NONE?this.attenuation.getCategoryVolume(category):1.0F;
   }

   /**
    * Only logs and returns in four cases: the master volume is at or below zero, the registry has
    * no group for the model, the random pick is the default sound, or the computed volume is zero.
    */
   public final void playSource(Measurable sound) {
      if(this.initialized) {
         if(this.soundSystem.getMasterVolume() <= 0.0F) {
            LOGGER.debug(marker, LocalizedStrings.strings[888], new Object[]{sound.getModel()});
         } else {
            WeightedRandomGroup group;
            if((group = this.registry.getSound(sound.getModel())) == null) {
               LOGGER.warn(marker, LocalizedStrings.strings[889], new Object[]{sound.getModel()});
            } else {
               PositionedBox entry;
               if((entry = group.pickRandom()) == SoundHandler.defaultSound) {
                  LOGGER.warn(marker, LocalizedStrings.strings[890], new Object[]{group.root});
               } else {
                  // Audible range starts at 16 and scales with a width above 1, e.g. width 2 gives
                  // 32; a width at or below 1 keeps 16.
                  float distance = 16.0F;
                  float volume;
                  if((volume = sound.getWidth()) > 1.0F) {
                     distance = 16.0F * volume;
                  }

                  SoundCategory category = group.parent;
                  // The volume variable held the width until here; from now on it holds the
                  // clamped playback volume.
                  volume = this.computeSourceVolume(sound, entry, category);
                  double pitch = computeVolume(sound, entry);
                  ResourceLocation location;
                  if(volume == 0.0F) {
                     LOGGER.debug(marker, LocalizedStrings.strings[891], new Object[]{location = entry.sprite});
                  } else {
                     // Looping is requested only for an active sound with age 0; a positive age
                     // instead schedules a delayed replay through retainUntil in update.
                     boolean loop = sound.isActive() && sound.getAge() == 0;
                     // A fresh random UUID names each source, so repeated plays of one sound get
                     // distinct names.
                     String sourceName = UUID.randomUUID().toString();
                     // Visible entries get a streaming source and others a normal one; both use
                     // the same position, attenuation model and range.
                     if(entry.visible) {
                        SourceParams streamParams;
                        this.soundSystem.newStreamingSource(false, sourceName, buildUrl(entry.sprite), entry.sprite.toString(), loop, sound.getPrimaryValue(), sound.getYOffset(), sound.getEyeHeight(), (streamParams = sound.getStyle()).attenuationModel, distance);
                     } else {
                        SourceParams sourceParams;
                        this.soundSystem.newSource(false, sourceName, buildUrl(entry.sprite), entry.sprite.toString(), loop, sound.getPrimaryValue(), sound.getYOffset(), sound.getEyeHeight(), (sourceParams = sound.getStyle()).attenuationModel, distance);
                     }

                     LOGGER.debug(marker, LocalizedStrings.strings[892], new Object[]{entry.sprite, group.root, sourceName});
                     this.soundSystem.setPitch(sourceName, (float)pitch);
                     this.soundSystem.setVolume(sourceName, volume);
                     this.soundSystem.play(sourceName);
                     // Grace period: update will not release this source before 20 ticks pass,
                     // even if playing reports false sooner.
                     this.expiry.put(sourceName, Integer.valueOf(this.currentTick + 20));
                     // This put also fills nameBySource, which stopSource, isPlaying and update
                     // rely on.
                     this.sourcesByName.put(sourceName, sound);
                     this.configBySource.put(sound, entry);
                     if(category != SoundCategory.NONE) {
                        this.sourcesByGroup.put(category, sourceName);
                     }

                     if(sound instanceof OptionsView) {
                        this.streamingSources.add(sound);
                     }

                  }
               }
            }
         }
      }
   }

   /**
    * Only stops the source. Its map entries stay until update releases it once it is not playing
    * and its expiry tick has passed.
    */
   public final void stopSource(Measurable sound) {
      String sourceName;
      if(this.initialized && (sourceName = (String)this.nameBySource.get(sound)) != null) {
         this.soundSystem.stop(sourceName);
      }

   }

   /**
    * Stops every known source, then clears all six bookkeeping collections together; nameBySource
    * empties with them as the inverse view.
    */
   public final void stopAll() {
      if(this.initialized) {
         Iterator iterator = this.sourcesByName.keySet().iterator();

         while(iterator.hasNext()) {
            String sourceName = (String)iterator.next();
            this.soundSystem.stop(sourceName);
         }

         this.sourcesByName.clear();
         this.retainUntil.clear();
         this.streamingSources.clear();
         this.sourcesByGroup.clear();
         this.configBySource.clear();
         this.expiry.clear();
      }

   }

   /**
    * Volume is width × entry.posY × group volume, clamped to [0, 1]. For example, 0.8 × 0.5 × 1.0
    * gives 0.4, while 2 × 1 × 1 clamps to 1.
    */
   public final float computeSourceVolume(Measurable sound, PositionedBox entry, SoundCategory category) {
      return (float)MathHelper.clampDouble((double)sound.getWidth() * entry.posY * (double)this.getGroupVolume(category), 0.0D, 1.0D);
   }

   /**
    * Returns the pitch that playSource and update apply: scaleX × entry.posX clamped to [0.5, 2],
    * e.g. 1.5 × 2 = 3 becomes 2.
    */
   private static float computeVolume(Measurable sound, PositionedBox entry) {
      return (float)MathHelper.clampDouble(sound.getScaleX() * entry.posX, 0.5D, 2.0D);
   }

   /**
    * Builds a URL from the location's namespace and path with a ResourceStreamHandler bound to
    * that location, so opening the URL goes through that handler. A malformed spec becomes an
    * Error.
    */
   public static URL buildUrl(ResourceLocation location) {
      String spec = String.format(LocalizedStrings.strings[895], new Object[]{LocalizedStrings.strings[896], location.namespace, location.path});
      ResourceStreamHandler handler = new ResourceStreamHandler(location);

      try {
         return new URL(null, spec, handler);
      } catch (MalformedURLException e) {
         throw new Error(LocalizedStrings.strings[897]);
      }
   }

   /**
    * Advances currentTick, then runs three passes in order: refresh streaming sounds, release
    * finished sources, replay delayed sounds that are due.
    */
   public final void update() {
      this.currentTick++;
      Iterator streamingIterator = this.streamingSources.iterator();

      OptionsView streamingSound;
      while(streamingIterator.hasNext()) {
         streamingSound = (OptionsView)streamingIterator.next();
         streamingSound.update();
         // A flagged sound is only stopped here; the release pass removes its entries later.
         if(streamingSound.isEnabledFlag()) {
            this.stopSource(streamingSound);
         } else {
            String sourceName = (String)this.nameBySource.get(streamingSound);
            // The registry is queried each tick for the category whose volume scales this sound.
            WeightedRandomGroup group = this.registry.getSound(streamingSound.getModel());
            this.soundSystem.setVolume(sourceName, this.computeSourceVolume(streamingSound, (PositionedBox)this.configBySource.get(streamingSound), group.parent));
            this.soundSystem.setPitch(sourceName, (float)computeVolume(streamingSound, (PositionedBox)this.configBySource.get(streamingSound)));
            this.soundSystem.setPosition(sourceName, streamingSound.getPrimaryValue(), streamingSound.getYOffset(), streamingSound.getEyeHeight());
         }
      }

      Iterator iterator;
      Map.Entry entry;
      int stopTick;
      String sourceName;
      Measurable sound;
      // release sources that stopped playing once their grace period is over
      iterator = this.sourcesByName.entrySet().iterator();
      while(iterator.hasNext()) {
         entry = (Map.Entry)iterator.next();
         sourceName = (String)entry.getKey();
         sound = (Measurable)entry.getValue();
         // Releases a source only when it is both not playing and past its expiry tick; one
         // started at tick 100 stays until at least tick 120.
         if(!this.soundSystem.playing(sourceName) && (stopTick = ((Integer)this.expiry.get(sourceName)).intValue()) <= this.currentTick) {
            int delay = sound.getAge();
            // Queues an active sound with a positive age for replay; at tick 130 with age 40 it is
            // replayed at tick 170.
            if(sound.isActive() && delay > 0) {
               this.retainUntil.put(sound, Integer.valueOf(this.currentTick + delay));
            }

            // Removing through the iterator keeps the entrySet traversal valid; the other maps are
            // then cleaned for the same name and sound.
            iterator.remove();
            LOGGER.debug(marker, LocalizedStrings.strings[887], new Object[]{sourceName});
            this.soundSystem.removeSource(sourceName);
            this.expiry.remove(sourceName);
            this.configBySource.remove(sound);

            try {
               WeightedRandomGroup group = this.registry.getSound(sound.getModel());
               this.sourcesByGroup.remove(group.parent, sourceName);
            } catch (RuntimeException e) {
               // the sound's category could not be looked up; nothing to remove
            }

            if(sound instanceof OptionsView) {
               this.streamingSources.remove(sound);
            }
         }
      }

      // Replays each retained sound whose tick has come; the inner loop skips entries with a later
      // tick, leaving them for a future update.
      iterator = this.retainUntil.entrySet().iterator();

      while(true) {
         do {
            if(!iterator.hasNext()) {
               return;
            }

            entry = (Map.Entry)iterator.next();
         } while(this.currentTick < ((Integer)entry.getValue()).intValue());

         // OptionsView sounds get update called before being handed to playSource.
         if((sound = (Measurable)entry.getKey()) instanceof OptionsView) {
            ((OptionsView)sound).update();
         }

         // playSource never touches retainUntil, so removing the entry through this iterator
         // afterwards stays consistent.
         this.playSource(sound);
         iterator.remove();
      }
   }

   /**
    * Returns false when uninitialized or when nameBySource has no source for the sound; otherwise
    * the source's playing state and expiry tick decide.
    */
   public final boolean isPlaying(Measurable sound) {
      if(!this.initialized) {
         return false;
      } else {
         String sourceName;
         if((sourceName = (String)this.nameBySource.get(sound)) != null && (this.soundSystem.playing(sourceName) || this.expiry.containsKey(sourceName) && ((Integer)this.expiry.get(sourceName)).intValue() <= this.currentTick)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Calls play on every source name in sourcesByName, logging each one first.
    */
   public final void resumeAll() {
      Iterator iterator = this.sourcesByName.keySet().iterator();

      while(iterator.hasNext()) {
         String sourceName;
         LOGGER.debug(marker, LocalizedStrings.strings[894], new Object[]{sourceName = (String)iterator.next()});
         this.soundSystem.play(sourceName);
      }

   }

   /**
    * Stops and clears everything, cleans up the sound system and resets initialized, so a second
    * call does nothing.
    */
   public final void shutdown() {
      if(this.initialized) {
         this.stopAll();
         this.soundSystem.cleanup();
         this.initialized = false;
      }

   }

   public static Marker getMarker() {
      return marker;
   }

   public static Logger getLogger() {
      return LOGGER;
   }

   /**
    * Returns the GameOptions settings held in the manager's attenuation field.
    */
   public static GameOptions getAttenuation(SoundManager2 manager) {
      return manager.attenuation;
   }
}
