package unnamed;

import java.util.List;

/**
 * A VersionRange made of dotted components, one IndexedChar each, in the order they were read.
 */
public final class RangeSet extends VersionRange
{
    private List components;

    public RangeSet(List components)
    {
        this.components = components;
    }
}
