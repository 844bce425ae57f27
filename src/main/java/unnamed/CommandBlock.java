/*
 * Holds a CommandBlockEntity at each block position and drives it from redstone. When power turns
 * on, onNeighborChanged sets bit 0 of the metadata and schedules a tick one step later. updateTick
 * then calls the entity serializer's update and notifies the neighbours. getStrongPower reports
 * that serializer's index, so whatever update leaves there becomes the output level. Placing the
 * block from a named stack copies the name into the serializer.
 */
package unnamed;

import java.util.Random;

/**
 * Block whose strong power output comes from its CommandBlockEntity, which is created per block and
 * refreshed on random display ticks.
 */
public final class CommandBlock extends AbstractBlock {


    @Override
    public final int getStrongPower(World world, int x, int y, int z) {
        BlockEntity entity;
        // A missing entity, or one of another type, gives power 0.
        if ((entity = world.getTileEntity(x, y, z)) != null && entity instanceof CommandBlockEntity) {
            CommandBlockEntity container;
            BasePacket serializer;
            return (serializer = (container = (CommandBlockEntity) entity).serializer).index;
        } else {
            return 0;
        }
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        BlockEntity entity;
        if ((entity = world.getTileEntity(x, y, z)) != null && entity instanceof CommandBlockEntity) {
            CommandBlockEntity container;
            BasePacket serializer;
            (serializer = (container = (CommandBlockEntity) entity).serializer).update(world);
            // Neighbours are notified only after update has run, so they read the index update
            // just produced.
            world.notifyNeighborsAround(x, y, z, this);
        }
    }

    @Override
    public final boolean requiresUpdates() {
        return true;
    }

    public CommandBlock() {
        super(Block2.material);
    }

    @Override
    public final BlockEntity getRegion(int meta) {
        // Meta is ignored, and each call returns a new entity.
        return new CommandBlockEntity();
    }

    @Override
    public final int getQuantityDropped(Random random) {
        return 0;
    }

    @Override
    public final int getFireSpreadSpeed(World world) {
        return 1;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
        CommandBlockEntity container;
        if ((container = (CommandBlockEntity) world.getTileEntity(x, y, z)) != null) {
            player.openSignEditor(container);
        }

        // Returns true whether or not an entity was found, so the activation always counts as
        // handled.
        return true;
    }


    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
        CommandBlockEntity container = (CommandBlockEntity) world.getTileEntity(x, y, z);
        // Without a display name, the serializer keeps the name it already had.
        if (stack.hasDisplayName()) {
            CommandBlockEntity containerRef = container;
            BasePacket serializer = container.serializer;
            String name = stack.getDisplayName();
            BasePacket serializerRef = serializer;
            serializer.displayName = name;
        }

    }

    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        if (!world.isClientSide) {
            boolean powered = world.isBlockPowered(x, y, z);
            int meta;
            // Bit 0 of the metadata records whether the block was powered the last time a
            // neighbour changed, so the edge checks below can tell when power turns on or off.
            boolean active = ((meta = world.getBlockMetadata(x, y, z)) & 1) != 0;
            if (powered && !active) {
                world.setBlockWithFlags(x, y, z, meta | 1, 4);
                World worldRef = world;
                CommandBlock self = this;
                // The command runs on the tick scheduled here, only when power turns on, not when it turns off.
                world.scheduleBlockUpdate(x, y, z, this, 1);
            } else if (!powered && active) {
                // Masking with -2 clears only bit 0; for example, meta 5 becomes 4 and the other
                // bits are kept.
                world.setBlockWithFlags(x, y, z, meta & -2, 4);
            }

        }
    }
}
