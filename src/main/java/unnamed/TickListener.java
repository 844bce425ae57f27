/*
 * Calls TextureLoader3.tick on each visit and ignores the passed locator.
 */
package unnamed;

public final class TickListener
implements Acceptor {
    @Override
    public void visit(ResourceLocator resourceLocator) {
        TextureLoader3.tick();
    }
}
