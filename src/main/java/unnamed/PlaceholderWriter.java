package unnamed;

/**
 * Adds no behaviour of its own; everything comes from BaseWriter.
 */
public final class PlaceholderWriter extends BaseWriter
{
}
