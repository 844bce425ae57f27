/*
 * Contract for a source that reports a width and height and can be reset.
 */
package unnamed;

public interface DimensionedSource {
    int getWidth();

    int getHeight();

    void reset();
}
