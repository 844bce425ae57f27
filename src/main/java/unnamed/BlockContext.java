package unnamed;

/**
 * Common base of the named generation contexts (NamedObject and what extends it); it adds no
 * state of its own.
 */
public abstract class BlockContext
{
}
