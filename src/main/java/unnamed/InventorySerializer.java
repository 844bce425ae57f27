/*
 * Saves and restores a registry of keyed registrations, integer counters bound to aliases, three
 * display slots and decorated text nodes with their aliases, to and from NBT compounds. Reading
 * happens only once a registry is attached: a compound that arrives earlier is held and replayed
 * by setScoreboard. Registrations are read before counters and slots, because both of those look
 * registrations up by key. Writing mirrors reading, and it only logs a warning when no registry is
 * attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InventorySerializer extends MapBase {
    /**
     * Registry that every read and write works on; null until setScoreboard is called.
     */
    private HandlerRegistry2 slots;
    private static Logger logger = LogManager.getLogger();
    private BoxModel itemId;
    private TextureSelector textureSelector;
    /**
     * Compound held back by readFromNbt while slots is null, replayed by setScoreboard; nothing
     * here clears it after replay.
     */
    private NbtCompound tagKeys;

    /**
     * Each compound creates a node under its name key and copies value, prefix and suffix. The two
     * flags are applied only when present with type 99, which in NBT matches any numeric tag. Each
     * string in the inner list becomes an alias pointing at the node's baseText.
     */
    private void readItems(NbtList tagList) {
        for (int i = 0; i < tagList.size(); ++i) {
            NbtCompound nbtTagCompound = tagList.getCompound(i);
            DecoratedText scoreplayerteam;
            (scoreplayerteam = this.slots.createNode(nbtTagCompound.getString(LocalizedStrings.strings[348])))
                    .setValue(nbtTagCompound.getString(StringTable3.strings[413]));
            scoreplayerteam.setPrefix(nbtTagCompound.getString(StringTable3.strings[414]));
            scoreplayerteam.setSuffix(nbtTagCompound.getString(StringTable3.strings[415]));
            if (nbtTagCompound.hasKey(StringTable3.strings[416], 99)) {
                scoreplayerteam.setEnabled(nbtTagCompound.getBoolean(StringTable3.strings[416]));
            }

            if (nbtTagCompound.hasKey(StringTable3.strings[417], 99)) {
                scoreplayerteam.setVisible(nbtTagCompound.getBoolean(StringTable3.strings[417]));
            }

            NbtList nbtTagList = nbtTagCompound.getList(StringTable3.strings[340],
                    8);

            for (int j = 0; j < nbtTagList.size(); ++j) {
                String playerName = nbtTagList.getString(j);
                this.slots.addAlias(playerName, scoreplayerteam.baseText);
            }
        }

    }

    /**
     * Mirrors readItems: both flags are always written, and the tags set becomes a list of
     * StringTag entries under the key that readItems reads aliases from.
     */
    private NbtList writeItems() {
        NbtList nbtTagList = new NbtList();

        for (DecoratedText scoreplayerteam : (Collection<DecoratedText>) this.slots.getAllNodes()) {
            NbtCompound nbtTagCompound = new NbtCompound();
            nbtTagCompound.setString(LocalizedStrings.strings[348], scoreplayerteam.baseText);
            nbtTagCompound.setString(StringTable3.strings[413], scoreplayerteam.value);
            nbtTagCompound.setString(StringTable3.strings[414], scoreplayerteam.prefix);
            nbtTagCompound.setString(StringTable3.strings[415], scoreplayerteam.suffix);
            nbtTagCompound.setBoolean(StringTable3.strings[416], scoreplayerteam.enabled);
            nbtTagCompound.setBoolean(StringTable3.strings[417], scoreplayerteam.visible);
            NbtList nbtTagList1 = new NbtList();

            for (String s : (Set<String>) scoreplayerteam.tags) {
                nbtTagList1.appendTag(new StringTag(s));
            }

            nbtTagCompound.setTag(StringTable3.strings[340], nbtTagList1);
            nbtTagList.appendTag(nbtTagCompound);
        }

        return nbtTagList;
    }

    /**
     * Depends on readObjectives having run first, so that getRegistration can find the key stored
     * in each entry. bindAlias returns the counter for this alias and registration, and the stored
     * integer is then set on it.
     */
    private void readScores(NbtList tagList) {
        for (int i = 0; i < tagList.size(); ++i) {
            NbtCompound nbtTagCompound = tagList.getCompound(i);
            ConfigEntry4 scoreobjective = this.slots.getRegistration(nbtTagCompound.getString(StringTable3.strings[420]));
            ObservableInt score = this.slots.bindAlias(nbtTagCompound.getString(LocalizedStrings.strings[348]),
                    scoreobjective);
            score.setValue(nbtTagCompound.getInteger(CommonStrings.literals[229]));
        }

    }

    /**
     * Attaching a registry replays any compound that readFromNbt stored while none was present.
     */
    public final void setScoreboard(HandlerRegistry2 scoreboard) {
        this.slots = scoreboard;
        // Apply data that arrived before the scoreboard was attached.
        if (this.tagKeys != null) {
            readFromNbt(this.tagKeys);
        }

    }

    @Override
    public final void readFromNbt(NbtCompound nbtTagCompound) {
        if (this.slots == null) {
            // No scoreboard yet: keep the tag until one is set.
            this.tagKeys = nbtTagCompound;
        } else {
            // Registrations must exist before scores and display slots are read, since both
            // resolve registrations by key.
            this.readObjectives(nbtTagCompound.getList(StringTable3.strings[409],
                    10));
            this.readScores(nbtTagCompound.getList(StringTable3.strings[410],
                    10));
            // Display slots are optional: 10 is the compound type, so a missing or differently
            // typed entry is skipped.
            if (nbtTagCompound.hasKey(StringTable3.strings[411],
                    10)) {
                this.readDisplaySlots(nbtTagCompound.getCompound(StringTable3.strings[411]));
            }

            // Items are read only when the key holds a list (type 9); its elements are then read
            // as compounds (type 10).
            if (nbtTagCompound.hasKey(StringTable3.strings[412],
                    9)) {
                this.readItems(nbtTagCompound.getList(StringTable3.strings[412],
                        10));
            }

        }
    }

    /**
     * The criteria name is looked up in ChannelKey.registry, and that handler is passed to
     * register together with the key before the display name is set.
     */
    private void readObjectives(NbtList tagList) {
        for (int i = 0; i < tagList.size(); ++i) {
            NbtCompound nbtTagCompound = tagList.getCompound(i);
            ChannelKey iScoreObjectiveCriteria = (ChannelKey) ChannelKey.registry
                    .get(nbtTagCompound.getString(StringTable3.strings[419]));
            ConfigEntry4 scoreobjective = this.slots.register(nbtTagCompound.getString(LocalizedStrings.strings[348]),
                    iScoreObjectiveCriteria);
            scoreobjective.setDisplayName(nbtTagCompound.getString(StringTable3.strings[413]));
        }

    }

    public InventorySerializer() {
        this(ConstantKeys.stringTable[326]);
    }

    /**
     * Covers slot indexes 0 to 2, and each key is the prefix string followed by the index, so slot
     * 2 is stored under the prefix plus "2". The sub-compound is attached only if at least one
     * slot is filled.
     */
    private void writeDisplaySlots(NbtCompound nbtTagCompound) {
        NbtCompound nbtTagCompound1 = new NbtCompound();
        boolean flag = false;

        for (int i = 0; i < 3; ++i) {
            ConfigEntry4 scoreobjective;
            if ((scoreobjective = this.slots.slots[i]) != null) {
                String key = StringTable3.strings[418] + i;
                nbtTagCompound1.setString(key, scoreobjective.key);
                flag = true;
            }
        }

        if (flag) {
            nbtTagCompound.setTag(StringTable3.strings[411], nbtTagCompound1);
        }

    }

    public InventorySerializer(String name) {
        super(name);
    }

    /**
     * Only keys present with string type 8 are applied; a slot with no entry keeps whatever the
     * registry already holds.
     */
    private void readDisplaySlots(NbtCompound nbtTagCompound) {
        for (int i = 0; i < 3; ++i) {
            if (nbtTagCompound.hasKey(StringTable3.strings[418] + i, 8)) {
                String s = nbtTagCompound.getString(StringTable3.strings[418] + i);
                ConfigEntry4 scoreobjective = this.slots.getRegistration(s);
                this.slots.setSlot(i, scoreobjective);
            }
        }

    }

    @Override
    public final void writeToNbt(NbtCompound nbtTagCompound) {
        // With no registry attached nothing is written to the compound.
        if (this.slots == null) {
            logger.warn(StringTable3.strings[421]);
        } else {
            String objectivesKey = StringTable3.strings[409];
            NbtList objectiveList = new NbtList();

            for (ConfigEntry4 scoreobjective : (Collection<ConfigEntry4>) this.slots.allRegistrations()) {
                NbtCompound objectiveTag = new NbtCompound();
                objectiveTag.setString(LocalizedStrings.strings[348], scoreobjective.key);
                objectiveTag.setString(StringTable3.strings[419], scoreobjective.handler.getName());
                objectiveTag.setString(StringTable3.strings[413], scoreobjective.displayName);
                objectiveList.appendTag(objectiveTag);
            }

            nbtTagCompound.setTag(objectivesKey, objectiveList);
            String scoresKey = StringTable3.strings[410];
            NbtList scoreList = new NbtList();
            // Each bindings value is itself a map whose values are counters; all of them are
            // flattened into one list. Every entry stores its alias and its source registration
            // key so that readScores can rebind it.
            Collection scoreMaps = this.slots.bindings.values();
            ArrayList<ObservableInt> scores = new ArrayList<>();

            for (Map map : (Collection<Map>) scoreMaps) {
                scores.addAll(map.values());
            }

            for (ObservableInt score : scores) {
                NbtCompound scoreTag = new NbtCompound();
                scoreTag.setString(LocalizedStrings.strings[348], score.name);
                scoreTag.setString(StringTable3.strings[420], score.source.key);
                scoreTag.setInteger(CommonStrings.literals[229], score.value);
                scoreList.appendTag(scoreTag);
            }

            nbtTagCompound.setTag(scoresKey, scoreList);
            nbtTagCompound.setTag(StringTable3.strings[412],
                    this.writeItems());
            // Display slots go last; when no slot is filled, the slots key is left out of the
            // compound entirely.
            this.writeDisplaySlots(nbtTagCompound);
        }
    }
}
