package unnamed;

/**
 * Named as the type of the unused fields DepthClearScreen.background and PrimedTnt.base, and as the
 * superclass of ClassNameLoader and ClassLoaderUtil, which use none of its members; so it has none.
 */
public class Base {
}
