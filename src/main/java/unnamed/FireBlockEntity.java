/*
 * Models an entity fixed at one block position that creatures can be tied to. spawnAt builds one
 * centred in that block and adds it to the world, and findAt finds an existing one by its exact
 * block coordinates. When a player interacts with it, any of the player's leashed creatures within
 * 7 blocks move onto it. If none moved, it is removed on the server. Its NBT read and write hooks
 * do nothing.
 */
package unnamed;

import java.util.List;

public class FireBlockEntity extends HangingEntity {
    private SliderButton cachedState;

    @Override
    public final boolean isInRangeToRender(double distance) {
        return distance < 1024.0D;
    }

    public FireBlockEntity(World world) {
        super(world);
    }

    @Override
    public final void entityInit() {
        // empty
    }

    @Override
    public final void readEntityFromNBT(NbtCompound nbt) {
        // empty
    }

    @Override
    public final void setRotation(int rotation) {
        // empty
    }

    @Override
    public final boolean interact(AbstractPlayer player) {
        ItemStack2 item = player.inventory.getCurrentItem();
        // This stays false on the client and when no creature was moved, which lets the removal
        // branch below run.
        boolean leashed = false;

        // creatures held by this player within range get attached to this entity
        if (item != null && item.item == SymbolRegistry.lead && !world.isClientSide)
        {
            // The box reaches 7 blocks each way from the entity's position, making a 14-block
            // cube.
            List<CreatureEntity> list = (List<CreatureEntity>) world.getEntitiesWithinAABB(CreatureEntity.class,
                BoundingBox.create(posX - 7.0D, posY - 7.0D, posZ - 7.0D, posX + 7.0D, posY + 7.0D, posZ + 7.0D), (EntityFilter) null);
            if (list != null)
            {
                for (CreatureEntity creature : list)
                {
                    if (creature.isLeashed && creature.leashEntity == player)
                    {
                        creature.setLeashedToEntity(this, true);
                        leashed = true;
                    }
                }
            }
        }

        // A lead-holding player who moved at least one creature keeps this entity; any other
        // interaction on the server removes it.
        if (!world.isClientSide && !leashed)
        {
            this.setDead();

            // Creatures still tied to the removed entity are released here only when the player is
            // in creative mode.
            if (player.abilities.creativeMode)
            {
                List<CreatureEntity> list1 = (List<CreatureEntity>) world.getEntitiesWithinAABB(CreatureEntity.class,
                    BoundingBox.create(posX - 7.0D, posY - 7.0D, posZ - 7.0D, posX + 7.0D, posY + 7.0D, posZ + 7.0D), (EntityFilter) null);
                if (list1 != null)
                {
                    for (CreatureEntity creature1 : list1)
                    {
                        if (creature1.isLeashed && creature1.leashEntity == this)
                        {
                            creature1.clearLeashed(true, false);
                        }
                    }
                }
            }
        }

        // It returns true on both client and server, whether or not anything changed.
        return true;
    }

    @Override
    public final void updateConnection(Entity entity) {
        // empty
    }

    @Override
    public final int getBoxSize() {
        return 9;
    }

    @Override
    public final int getBoxHeight() {
        return 9;
    }

    @Override
    public final void tickConnections() {
        super.tickConnections();
    }

    @Override
    public final boolean canConnect() {
        // Holds only while the block at its own coordinates renders as a fence (render type 11).
        return world.getBlockState(offsetX, offsetY, canConnectZ).getRenderType() == 11;
    }

    @Override
    public final void writeEntityToNBT(NbtCompound nbt) {
        // empty
    }

    @Override
    public final boolean writeToNBTOptional(NbtCompound nbt) {
        // This returns false for every input, and writeEntityToNBT and readEntityFromNBT write and
        // read nothing.
        return false;
    }

    /**
     * Searches a box one block out from the given coordinates. It returns the first entity, in
     * list order, whose stored block position matches exactly, or null when none matches or the
     * query returns null.
     */
    public static FireBlockEntity findAt(World world, int x, int y, int z) {
        List<FireBlockEntity> list = (List<FireBlockEntity>) world.getEntitiesWithinAABB(FireBlockEntity.class,
            BoundingBox.create((double)x - 1.0D, (double)y - 1.0D, (double)z - 1.0D, (double)x + 1.0D, (double)y + 1.0D, (double)z + 1.0D), (EntityFilter) null);
        if (list != null)
        {
            for (FireBlockEntity fire : list)
            {
                // These are the same three fields that canConnect reads to look up the block.
                if(fire.offsetX == x && fire.offsetY == y && fire.canConnectZ == z)
                {
                    return fire;
                }
            }
        }

        return null;
    }

    public FireBlockEntity(World world, int x, int y, int z) {
        super(world, x, y, z, 0);
        // This centres the entity in the block, so block (3, 64, -2) gives position (3.5, 64.5,
        // -1.5).
        this.setPosition((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D);
    }

    public static FireBlockEntity spawnAt(World world, int x, int y, int z)
    {
        FireBlockEntity fire = new FireBlockEntity(world, x, y, z);
        // The flag is set before addEntity, so it is already in place when the world receives the
        // entity.
        fire.forceSpawn = true;
        world.addEntity(fire);
        return fire;
    }
}
