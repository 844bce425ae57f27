/*
 * Spawns a mob from the stack's damage value one block ahead of the source, in the direction given
 * by its depth, and 0.2 above its height; a display name on the stack names a living result.
 */
package unnamed;

public final class MovementProcessor extends ParticleSpawner4 {
    @Override
    public final ItemStack2 emitParticle(Movable source, ItemStack2 stack) {
        Direction direction = DispenserBlock.forDepth(source.getDepth());
        double spawnX = source.getZ() + direction.x;
        double spawnY = source.getHeight() + 0.2F;
        double spawnZ = source.getY() + direction.z;
        World world = source.getShape();
        Entity entity;
        if((entity = SpawnEggItem.spawnMobAt(world, stack.damage, spawnX, spawnY, spawnZ)) instanceof LivingEntity && stack.hasDisplayName()) {
            ((CreatureEntity)entity).setCustomName(stack.getDisplayName());
        }

        // One item is taken whether or not a mob spawned, and the same stack is returned.
        stack.split(1);
        return stack;
    }
}
