/*
 * Key-value store backed by the map that createEntryMap returns, a HashMap unless a subclass
 * overrides it. write always replaces, logging at debug level when the key was already present.
 * read returns null for absent keys.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectRegistry3 implements ValueStore {

    private BufferHolder holder;

    private SilverfishEntity carrier;

    private StatsPacket owner;

    private SpriteLayer spriteLayer;

    /**
     * This runs during field initialization, before any subclass constructor body, so an
     * overriding createEntryMap cannot rely on subclass fields.
     */
    public Map entries = this.createEntryMap();

    private SlotHolder5 slotHolder;

    private static Logger LOGGER = LogManager.getLogger();

    public Map createEntryMap() {
        return Maps.newHashMap();
    }

    public boolean containsKey(Object o) {
        return this.entries.containsKey(o);
    }

    @Override
    public final void write(Object o, Object o1) {
        if (this.entries.containsKey(o)) {
            LOGGER.debug(StringTable.strings[77] + o + StringTable.strings[78]);
        }

        this.entries.put(o, o1);
    }

    @Override
    public Object read(Object o) {
        return this.entries.get(o);
    }

    public final Set getKeys() {
        // The view tracks later writes but rejects changes through it.
        return Collections.unmodifiableSet(this.entries.keySet());
    }

}
