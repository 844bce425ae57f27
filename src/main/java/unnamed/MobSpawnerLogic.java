/*
 * Runs a block-bound mob spawner. On the server, updateSpawner counts spawn_delay down and then
 * creates up to number_of_mobs_to_spawn_per_interval entities at random points around the block,
 * stopping once max_creatures_in_region_of_spawner entities of the same class are nearby. On the
 * client it also counts down, emits particles and advances spawner_weight. Subclasses supply the
 * world, the block coordinates and broadcastEvent. resetSpawnDelay draws a new delay and the next
 * weighted entry, then broadcasts event 1, which receiveClientEvent turns into a client delay
 * reset. writeToNBT and readFromNBT save and restore the settings, the weighted list and the
 * chosen entry, and spawnEntityWithPassengers applies that entry's tag to each created entity and
 * builds its nested riders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class MobSpawnerLogic
{
    private SpawnerData spawnerdata;
    private Entity  cached_entity_execution_class;
    /**
     * Holds WeightedSpawnerEntity items built by readFromNBT; it is null when the loaded tag had
     * no list, and when non-empty resetSpawnDelay draws the next entry from it by weight.
     */
    private List    two_nameid_2_weight__spawner_mobs;
    private int     spawning_radius;
    private int     number_of_mobs_to_spawn_per_interval;
    private ModelTransformState   count_of_predefined_mobs;
    // display rotation of the mob shown inside the spawner
    public double   spawner_weight;
    /**
     * Holds spawner_weight as it was before the latest client update.
     */
    public double   old_spawner_weight;
    /**
     * Upper bound of the random delay; when it is not above cooldown_interval_between_spawns the
     * delay is fixed at that minimum.
     */
    private int     max_cooldown_interval_between_spawns;
    private int     max_creatures_in_region_of_spawner;
    private WeightedSpawnerEntity   next_entity_to_spawn;
    private WorldCreateScreen       temporary_custom_entity_to_spawn;
    private int     cooldown_interval_between_spawns;
    public String   printed_name_of_type;
    /**
     * Used only as the distance in isPlayerInRange, so it gates all spawning and client effects.
     */
    private int     max_radius_for_spawning_objects;
    /**
     * Counted down once per updateSpawner call; at 0 the server attempts a spawn, and -1 makes the
     * server draw a fresh delay first.
     */
    private int     spawn_delay = 20;
    
    public final void writeToNBT(final NbtCompound nametag_next_spawn)
    {
        // Each int setting below is narrowed to short, so stored values must lie in -32768..32767
        // to round-trip through readFromNBT.
        nametag_next_spawn.setString(AttributeStrings.strings[772], this.getEntityNameToSpawn());
        nametag_next_spawn.setShort(AttributeStrings.strings[773], (short)this.spawn_delay);
        nametag_next_spawn.setShort(AttributeStrings.strings[776], (short)this.cooldown_interval_between_spawns);
        nametag_next_spawn.setShort(AttributeStrings.strings[777], (short)this.max_cooldown_interval_between_spawns);
        nametag_next_spawn.setShort(AttributeStrings.strings[778], (short)this.number_of_mobs_to_spawn_per_interval);
        nametag_next_spawn.setShort(AttributeStrings.strings[779], (short)this.max_creatures_in_region_of_spawner);
        nametag_next_spawn.setShort(AttributeStrings.strings[780], (short)this.max_radius_for_spawning_objects);
        nametag_next_spawn.setShort(AttributeStrings.strings[781], (short)this.spawning_radius);
        if (this.next_entity_to_spawn != null)
        {
            // The tag is copied so later edits to the saved compound do not reach the live entry.
            nametag_next_spawn.setTag(AttributeStrings.strings[775], this.next_entity_to_spawn.tag.copy());
        }
        // A list is written whenever either source exists, so a lone next entry is still saved as
        // a one-item list.
        if (this.next_entity_to_spawn != null || (this.two_nameid_2_weight__spawner_mobs != null && this.two_nameid_2_weight__spawner_mobs.size() > 0))
        {
            final NbtList spawner_spawned_entities_nameid = new NbtList();
            if (this.two_nameid_2_weight__spawner_mobs != null && this.two_nameid_2_weight__spawner_mobs.size() > 0)
            {
                for (final WeightedSpawnerEntity mobspawner$weightedspawnerentity : (List<WeightedSpawnerEntity>)this.two_nameid_2_weight__spawner_mobs)
                {
                    spawner_spawned_entities_nameid.add(mobspawner$weightedspawnerentity.toNbt());
                }
            }
            else
            {
                spawner_spawned_entities_nameid.add(this.next_entity_to_spawn.toNbt());
            }
            nametag_next_spawn.setTag(AttributeStrings.strings[774], spawner_spawned_entities_nameid);
        }
    }
    
    private Entity spawnEntityWithPassengers(final Entity spawned_entity)
    {
        // With a chosen entry, its stored tag customises the new entity; without one, only living
        // entities get default spawn setup.
        if (this.next_entity_to_spawn != null)
        {
            final NbtCompound to_spawn_entity_nametag_compoundkey = new NbtCompound();
            // The entity's own defaults are written first, then each key from the entry's tag
            // overwrites one, so keys missing from the entry keep their defaults after
            // readFromNBT.
            spawned_entity.writeToNBT(to_spawn_entity_nametag_compoundkey);
            for (final String s : (Set<String>)this.next_entity_to_spawn.tag.keySet())
            {
                to_spawn_entity_nametag_compoundkey.setTag(s, this.next_entity_to_spawn.tag.getTag(s).copy());
            }
            spawned_entity.readFromNBT(to_spawn_entity_nametag_compoundkey);
            if (spawned_entity.world != null)
            {
                spawned_entity.world.addEntity(spawned_entity);
            }
            // follow the chain of nested tags, linking each created entity to the previous one
            Entity passenger_entity_to_spawn = spawned_entity;
            NbtCompound riding_nametag;
            // Each pass reads the compound nested under the same key inside the current one, so a
            // tag nested N levels deep yields N extra entities, each linked to the one created
            // before it.
            for (NbtCompound passagner_to_spawn_entity_nametag_compoundkey2 = to_spawn_entity_nametag_compoundkey; passagner_to_spawn_entity_nametag_compoundkey2.hasKeyOfType(ConstantKeys.stringtable[44], 10); passagner_to_spawn_entity_nametag_compoundkey2 = riding_nametag)
            {
                riding_nametag = passagner_to_spawn_entity_nametag_compoundkey2.getCompound(ConstantKeys.stringtable[44]);
                final Entity passenger = EntityRegistry.createEntityByName(riding_nametag.getString(LocalizedStrings.strings[959]), spawned_entity.world);
                if (passenger != null)
                {
                    final NbtCompound passenger_nametag = new NbtCompound();
                    passenger.writeToNBT(passenger_nametag);
                    for (final String s2 : (Set<String>)riding_nametag.keySet())
                    {
                        passenger_nametag.setTag(s2, riding_nametag.getTag(s2).copy());
                    }
                    passenger.readFromNBT(passenger_nametag);
                    // Riders start at the previous entity's prev position and rotation, not at a
                    // new random point.
                    passenger.setLocationAndAngles(passenger_entity_to_spawn.prevPosX, passenger_entity_to_spawn.prevPosY, passenger_entity_to_spawn.prevPosZ, passenger_entity_to_spawn.prevRotationYaw, passenger_entity_to_spawn.prevRotationPitch);
                    if (spawned_entity.world != null)
                    {
                        spawned_entity.world.addEntity(passenger);
                    }
                    passenger_entity_to_spawn.mountEntity(passenger);
                }
                // The chain continues from this entity, and the next iteration reads from
                // riding_nametag rather than from the merged passenger_nametag.
                passenger_entity_to_spawn = passenger;
            }
        }
        else if (spawned_entity instanceof LivingEntity && spawned_entity.world != null)
        {
            ((CreatureEntity)spawned_entity).onInitialSpawn((EventListener)null);
            // This path adds the entity through getWorld() instead of the entity's own world.
            this.getWorld().addEntity(spawned_entity);
        }
        return spawned_entity;
    }
    
    private void resetSpawnDelay()
    {
        // Delay = min + nextInt(max - min), giving min..max-1; with the defaults 200 and 800 that
        // is 200..799. The branch keeps the nextInt bound positive.
        if (this.max_cooldown_interval_between_spawns <= this.cooldown_interval_between_spawns)
        {
            this.spawn_delay = this.cooldown_interval_between_spawns;
        }
        else
        {
            final int i = this.max_cooldown_interval_between_spawns - this.cooldown_interval_between_spawns;
            this.spawn_delay = this.cooldown_interval_between_spawns + this.getWorld().rand.nextInt(i);
        }
        if (this.two_nameid_2_weight__spawner_mobs != null && this.two_nameid_2_weight__spawner_mobs.size() > 0)
        {
            // The next entry is drawn only when a weighted list is present; otherwise
            // next_entity_to_spawn keeps its value.
            this.setNextSpawnData((WeightedSpawnerEntity)WeightedRandom.selectByWeight(this.getWorld().rand, this.two_nameid_2_weight__spawner_mobs));
        }
        // Event 1 is the code receiveClientEvent handles by resetting the client's delay to the
        // minimum cooldown.
        this.broadcastEvent(1);
    }
    
    public abstract int getSpawnerY();
    
    public void setNextSpawnData(final WeightedSpawnerEntity weightedentity)
    {
        this.next_entity_to_spawn = weightedentity;
    }
    
    public MobSpawnerLogic()
    {
        // Initial values are the fallbacks readFromNBT keeps when the optional setting groups are
        // absent from a tag.
        this.printed_name_of_type = AttributeStrings.strings[769];
        this.cooldown_interval_between_spawns = 200;
        this.max_cooldown_interval_between_spawns = 800;
        this.number_of_mobs_to_spawn_per_interval = 4;
        this.max_creatures_in_region_of_spawner = 6;
        this.max_radius_for_spawning_objects = 16;
        this.spawning_radius = 4;
    }
    
    /**
     * Its value is used as the first coordinate, next to getSpawnerY and getSpawnerZ, in every
     * position this class computes.
     */
    public abstract int getSpawnerDelayRange();
    
    /** The name FileListPanel calls readFromNBT by. */
    public final void readFromNbt(final NbtCompound tag)
    {
        this.readFromNBT(tag);
    }

    public final void readFromNBT(final NbtCompound nametag_next_spawn)
    {
        this.printed_name_of_type = nametag_next_spawn.getString(AttributeStrings.strings[772]);
        this.spawn_delay = nametag_next_spawn.getShort(AttributeStrings.strings[773]);
        // Type 9 is checked here before getList, and type 10 is checked before getCompound, so a
        // wrong-typed key is treated as absent.
        if (nametag_next_spawn.hasKeyOfType(AttributeStrings.strings[774], 9))
        {
            this.two_nameid_2_weight__spawner_mobs = new ArrayList();
            final NbtList nbttaglist = nametag_next_spawn.getList(AttributeStrings.strings[774], 10);
            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                this.two_nameid_2_weight__spawner_mobs.add(new WeightedSpawnerEntity(this, nbttaglist.getCompound(i)));
            }
        }
        else
        {
            this.two_nameid_2_weight__spawner_mobs = null;
        }
        if (nametag_next_spawn.hasKeyOfType(AttributeStrings.strings[775], 10))
        {
            // The entry is built with printed_name_of_type just read above, so the name field must
            // be loaded before this step.
            this.setNextSpawnData(new WeightedSpawnerEntity(this, nametag_next_spawn.getCompound(AttributeStrings.strings[775]), this.printed_name_of_type));
        }
        else
        {
            this.setNextSpawnData((WeightedSpawnerEntity)null);
        }
        // The settings load in groups of three, two and one; if a group's first key is missing,
        // the whole group keeps its current values.
        if (nametag_next_spawn.hasKeyOfType(AttributeStrings.strings[776], 99))
        {
            this.cooldown_interval_between_spawns = nametag_next_spawn.getShort(AttributeStrings.strings[776]);
            this.max_cooldown_interval_between_spawns = nametag_next_spawn.getShort(AttributeStrings.strings[777]);
            this.number_of_mobs_to_spawn_per_interval = nametag_next_spawn.getShort(AttributeStrings.strings[778]);
        }
        if (nametag_next_spawn.hasKeyOfType(AttributeStrings.strings[779], 99))
        {
            this.max_creatures_in_region_of_spawner = nametag_next_spawn.getShort(AttributeStrings.strings[779]);
            this.max_radius_for_spawning_objects = nametag_next_spawn.getShort(AttributeStrings.strings[780]);
        }
        if (nametag_next_spawn.hasKeyOfType(AttributeStrings.strings[781], 99))
        {
            this.spawning_radius = nametag_next_spawn.getShort(AttributeStrings.strings[781]);
        }
        // Clearing the cached entity on the client makes getCachedEntity rebuild it from the newly
        // loaded entry.
        if (this.getWorld() != null && this.getWorld().isClientSide)
        {
            this.cached_entity_execution_class = null;
        }
    }
    
    private String getEntityNameToSpawn()
    {
        if (this.next_entity_to_spawn == null)
        {
            // One stored name is replaced by another before it is returned, and the replacement is
            // kept in the field, so a following writeToNBT saves it.
            if (this.printed_name_of_type.equals(AttributeStrings.strings[770]))
            {
                this.printed_name_of_type = AttributeStrings.strings[771];
            }
            return this.printed_name_of_type;
        }
        return this.next_entity_to_spawn.entityId;
    }
    
    public final Entity getCachedEntity()
    {
        if (this.cached_entity_execution_class == null)
        {
            // Built once with a null world and reused until readFromNBT clears it on the client.
            this.cached_entity_execution_class = this.spawnEntityWithPassengers(EntityRegistry.createEntityByName(this.getEntityNameToSpawn(), null));
        }
        return this.cached_entity_execution_class;
    }
    
    private boolean isPlayerInRange()
    {
        // The +0.5 offsets measure from the block's centre rather than its corner.
        return this.getWorld().getClosestPlayer(this.getSpawnerDelayRange() + 0.5, this.getSpawnerY() + 0.5, this.getSpawnerZ() + 0.5, this.max_radius_for_spawning_objects) != null;
    }
    
    public abstract int getSpawnerZ();
    
    public final void updateSpawner()
    {
        if (!this.isPlayerInRange())
        {
            return;
        }
        if (this.getWorld().isClientSide)
        {
            // Particles appear at a random point inside the spawner block, since each nextFloat
            // adds 0 to 1 to the block coordinate.
            final double d0 = this.getSpawnerDelayRange() + this.getWorld().rand.nextFloat();
            final double d4 = this.getSpawnerY() + this.getWorld().rand.nextFloat();
            final double d5 = this.getSpawnerZ() + this.getWorld().rand.nextFloat();
            this.getWorld().spawnParticle(LocalizedStrings.strings[444], d0, d4, d5, 0.0, 0.0, 0.0);
            this.getWorld().spawnParticle(LocalizedStrings.strings[445], d0, d4, d5, 0.0, 0.0, 0.0);
            if (this.spawn_delay > 0)
            {
                --this.spawn_delay;
            }
            this.old_spawner_weight = this.spawner_weight;
            // spins faster as the next spawn gets closer
            this.spawner_weight = (this.spawner_weight + 1000.0f / (this.spawn_delay + 200.0f)) % 360.0;
        }
        else
        {
            if (this.spawn_delay == -1)
            {
                this.resetSpawnDelay();
            }
            if (this.spawn_delay > 0)
            {
                // While the delay is positive, the server only counts down and spawns nothing this
                // call.
                --this.spawn_delay;
            }
            else
            {
                boolean flag = false;
                for (int i = 0; i < this.number_of_mobs_to_spawn_per_interval; ++i)
                {
                    final Entity entity = EntityRegistry.createEntityByName(this.getEntityNameToSpawn(), this.getWorld());
                    if (entity == null)
                    {
                        // Returning here leaves spawn_delay at 0, so the next call tries again.
                        return;
                    }
                    final World world = this.getWorld();
                    final Class c = entity.getClass();
                    // The spawner block's box is expanded by spawning_radius << 1 on both
                    // horizontal axes and 4.0 vertically; with the default radius 4 the horizontal
                    // argument is 8.
                    final BoundingBox vec3d = BoundingBox.create(this.getSpawnerDelayRange(), this.getSpawnerY(), this.getSpawnerZ(), this.getSpawnerDelayRange() + 1, this.getSpawnerY() + 1, this.getSpawnerZ() + 1).expand(this.spawning_radius << 1, 4.0, this.spawning_radius << 1);
                    final int j = world.getEntitiesOfClass(c, vec3d, (EntityFilter)null).size();
                    // The count is repeated before every attempt, so mobs created earlier in the
                    // loop count toward the cap; hitting it draws a new delay and ends the loop.
                    if (j >= this.max_creatures_in_region_of_spawner)
                    {
                        this.resetSpawnDelay();
                        return;
                    }
                    // Subtracting two nextDouble values gives an offset strictly between
                    // -spawning_radius and +spawning_radius; the same is done for the third
                    // coordinate.
                    final double d6 = this.getSpawnerDelayRange() + (this.getWorld().rand.nextDouble() - this.getWorld().rand.nextDouble()) * this.spawning_radius;
                    // nextInt(3) - 1 places the mob one block below, level with, or one block
                    // above the spawner.
                    final double d7 = this.getSpawnerY() + this.getWorld().rand.nextInt(3) - 1;
                    final double d8 = this.getSpawnerZ() + (this.getWorld().rand.nextDouble() - this.getWorld().rand.nextDouble()) * this.spawning_radius;
                    final CreatureEntity entityliving = (CreatureEntity)((entity instanceof CreatureEntity) ? entity : null);
                    entity.setLocationAndAngles(d6, d7, d8, this.getWorld().rand.nextFloat() * 360.0f, 0.0f);
                    // Only CreatureEntity instances are checked with canSpawnHere; any other
                    // entity is always placed.
                    if (entityliving == null || entityliving.canSpawnHere())
                    {
                        this.spawnEntityWithPassengers(entity);
                        this.getWorld().playAuxEffect(2004, this.getSpawnerDelayRange(), this.getSpawnerY(), this.getSpawnerZ(), 0);
                        flag = true;
                    }
                }
                // A new delay is drawn only if at least one mob was placed; otherwise the delay
                // stays at 0 and the whole attempt repeats on the next call.
                if (flag)
                {
                    this.resetSpawnDelay();
                }
            }
        }
    }
    
    public abstract void broadcastEvent(final int p0);
    
    public final boolean receiveClientEvent(final int i)
    {
        // Returns true only when it handles the event, which is event 1 on the client side.
        if (i == 1 && this.getWorld().isClientSide)
        {
            this.spawn_delay = this.cooldown_interval_between_spawns;
            return true;
        }
        return false;
    }
    
    public abstract World getWorld();
}
