package unnamed;

/**
 * What is told that a block needs drawing again: the world renderer, when a moving light passes.
 */
public interface BlockMarker {
    void markBlock(int x, int y, int z);
}
