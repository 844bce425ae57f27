/*
 * Builds a generator from the base generator with two lists of spawn entries. One is filled from
 * the registry's main entries and the other from its creature entries, and each entry's x is set
 * to 0 as it is added. Saving and loading are left entirely to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapGenerator extends BaseGenerator 
{
    public List liquidCells;
    private CooldownIndicator cooldown;
    public List spawnCells;
    public TypeEntry selectedEntry;
    public ArrayList history;
    
    /**
     * This constructor creates only history, so spawnCells and liquidCells stay null until
     * assigned.
     */
    public MapGenerator() {
        this.history = new ArrayList();
    }
    
    public MapGenerator(final Random random, final int width, final int height) {
        super(random, width, height);
        this.history = new ArrayList();
        this.spawnCells = new ArrayList();
        TypeEntry[] mainSpawnEntries;
        for (int count = (mainSpawnEntries = MobSpawnRegistry.getMainSpawnEntries()).length, index = 0; index < count; ++index) {
            final TypeEntry entry = mainSpawnEntries[index];
            entry.x = 0;
            this.spawnCells.add(entry);
        }
        this.liquidCells = new ArrayList();
        TypeEntry[] creatureSpawnEntries;
        for (int count = (creatureSpawnEntries = MobSpawnRegistry.getCreatureSpawnEntries()).length, index = 0; index < count; ++index) {
            final TypeEntry entry = creatureSpawnEntries[index];
            entry.x = 0;
            this.liquidCells.add(entry);
        }
    }
    
    @Override
	public final void writeToNbt(final NbtCompound tag) {
        super.writeToNbt(tag);
    }
    
    @Override
	public final void readFromNbt(final NbtCompound tag) {
        super.readFromNbt(tag);
    }
}
