/*
 * Wraps a caller-supplied collection as a Resource, storing that exact reference in a public
 * field.
 */
package unnamed;

import java.util.Collection;

public class CollectionWrapper implements Resource
{
    public Collection items;
    private MovingEntity entity;
    private SmokeParticle particle;
    private ValueHolder holder;
    
    public CollectionWrapper(final Collection collection) {
        this.items = collection;
    }
}
