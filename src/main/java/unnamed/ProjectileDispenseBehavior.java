/*
 * Places a hanging entity against a clicked block face, choosing the entity type from the class
 * given to the constructor. Only the painting and controlled-entity classes produce an entity.
 * Placement happens when the player can accept the stack and the entity reports it can connect.
 * The entity is added on the server only, but the stack shrinks on both sides.
 */
package unnamed;

public final class ProjectileDispenseBehavior extends Actor
{
    private Class projectileClass;
    private PropertyPacket dispenser;
    private PartitionTask blockSource;
    private Behavior defaultBehavior;

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Faces 0 and 1 are refused before any entity is built.
        if(side == 0)
        {
            return false;
        }

        if(side == 1)
        {
            return false;
        }

        final int axis = DirectionTables.AXIS_INDEX[side];
        final int zCopy = z;
        final int yCopy = y;
        final int xCopy = x;
        final World worldCopy = world;

        // Any other class yields null, so nothing is placed.
        HangingEntity connector = this.projectileClass == PaintingEntity.class
                ? new PaintingEntity(worldCopy, xCopy, yCopy, zCopy, axis)
                : this.projectileClass == ControlledEntity.class
                ? new ControlledEntity(worldCopy, xCopy, yCopy, zCopy, axis)
                : null;

        if(!player.canAcceptItem(stack))
        {
            return false;
        }

        if(connector != null && connector.canConnect())
        {
            if(!world.isClientSide)
            {
                world.addEntity(connector);
            }

            // Decremented on both client and server so their stack counts stay in step.
            stack.count--;
        }
        // Also returns true when nothing was placed.
        return true;
    }

    public ProjectileDispenseBehavior(Class projectileType)
    {
        this.projectileClass = projectileType;
        this.behavior = Opcode.intOpcode;
    }
}
