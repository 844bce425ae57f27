package unnamed;

/**
 * Base of TextBufferHolder, which adds only private fields; none of its members is used, so it has
 * none.
 */
public abstract class TextHolderBase {
}
