/*
 * Declares four private fields and no methods, so the class has no behavior of its own.
 */
package unnamed;

public final class GenerationContext extends NamedObject {

    private ChunkData chunk;
    private GameProfileSerializer tileEntity;
    private BlockModelStore blockStates;
    private Class entityClass;
}
