/*
 * Dispenses one item from a stack as a thrown item entity and plays two world effects. convert
 * runs emitParticle, then playEvent with effect 1000, then effect 2000, whose data encodes the
 * facing. All three steps read the world and the position from the same Movable.
 */
package unnamed;

public class ParticleSpawner4 implements ConverterFactory {

    public ItemStack2 emitParticle(Movable movable, ItemStack2 itemStack) {
        Direction directionVector = DispenserBlock.createVector(movable.getDepth());
        SpawnSpec spawn = DispenserBlock.createSpawn(movable);
        ItemStack2 singleItem = itemStack.split(1);
        World world = movable.getShape();

        double particleX = spawn.getX();
        double particleY = spawn.getY();
        double particleZ = spawn.getZ();

        // The entity spawns 0.3 below the spawn point's Y.
        ItemEntity item = new ItemEntity(world, particleX, particleY - 0.3, particleZ, singleItem);

        // velocity of the dropped item along the facing direction
        double velocityMagnitude = world.rand.nextDouble() * 0.1 + 0.2;
        // Horizontal speed falls in [0.2, 0.3) because nextDouble is in [0, 1). Only X and Z
        // follow the direction, while Y is a fixed upward 0.2.
        item.motionX = directionVector.offsetX * velocityMagnitude;
        item.motionY = 0.2f;
        item.motionZ = directionVector.offsetZ * velocityMagnitude;

        // add spread randomness (multiplied by 6)
        item.motionX += world.rand.nextGaussian() * 0.0075f * 6;
        // Each axis gets Gaussian noise with a standard deviation of 0.0075 × 6 = 0.045.
        item.motionY += world.rand.nextGaussian() * 0.0075f * 6;
        item.motionZ += world.rand.nextGaussian() * 0.0075f * 6;

        world.addEntity(item);

        // Returns the input stack object, not the single item taken by split(1).
        return itemStack;
    }

    public void playEvent(Movable movable) {
        World world = movable.getShape();
        int eventX = movable.getColor();
        int eventY = movable.getHeight();
        int eventZ = movable.getWidth();
        int eventFace = 0;

        int eventType = 1000;
        world.playAuxEffect(eventType, eventX, eventY, eventZ, eventFace);
    }

    @Override
    public final ItemStack2 convert(Movable movable, ItemStack2 itemInput) {
        ItemStack2 itemOutput = emitParticle(movable, itemInput);

        playEvent(movable);

        // event 2000, the data value encodes the facing direction
        Direction dir = DispenserBlock.createVector(movable.getDepth());
        World world = movable.getShape();
        int eventX = movable.getColor();
        int eventY = movable.getHeight();
        int eventZ = movable.getWidth();
        // Packs the X and Z offsets into one number. With offsetX = 1 and offsetZ = 0 it is
        // 1+1+(0+1)*3 = 5, and offsets from -1 to 1 map to 0 through 8.
        int eventFace = dir.offsetX + 1 + (dir.offsetZ + 1) * 3;

        int eventType = 2000;

        world.playAuxEffect(eventType, eventX, eventY, eventZ, eventFace);

        return itemOutput;
    }

}
