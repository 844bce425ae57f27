package unnamed;

/**
 * An entity that the server's tracker (WorldEventHandler) follows closely: within 64 blocks,
 * sending its position every 4 ticks together with its motion.
 */
public abstract class FastUpdateEntity extends Entity {
    public FastUpdateEntity(World world) {
        super(world);
    }
}
