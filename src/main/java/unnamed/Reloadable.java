package unnamed;

/**
 * A resource reload listener under the name some files use: the callback is Acceptor's.
 */
public interface Reloadable extends Acceptor {
}
