package unnamed;

/**
 * A Block on BlockMaterialHolder.material. Its two fields are never set here.
 */
public final class DefaultErrorException extends Block {
    private RandomWanderGoal errorSource;
    private TreeLeafNode leafNode;

    public DefaultErrorException() {
        super(BlockMaterialHolder.material);
        this.creativeTab = Opcode.nullOpcode;
    }
}
