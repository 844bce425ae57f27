package unnamed;

/**
 * Adds no members of its own; all behaviour comes from SelectorBase.
 */
public final class CapeSelector extends SelectorBase {

}
