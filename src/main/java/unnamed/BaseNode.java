package unnamed;

/**
 * The base LogEntry extends. Nothing calls a member of either, so it declares none.
 */
public abstract class BaseNode {
}
