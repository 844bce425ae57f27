package unnamed;

/**
 * Adds no behaviour of its own; everything comes from DelegatingWriter.
 */
public final class PlaceholderWriter extends DelegatingWriter
{
}
