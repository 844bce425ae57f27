package unnamed;

/**
 * A Block on Block2.material. Its two fields are never set here.
 */
public final class DefaultErrorException extends Block {
    private RandomWanderGoal errorSource;
    private TreeLeafNode leafNode;

    public DefaultErrorException() {
        super(Block2.material);
        this.parent = Opcode.nullOpcode;
    }
}
