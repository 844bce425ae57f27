/*
 * Live view of a map's values. Size, contains and clear go straight to the backing map, and
 * iteration uses a fresh ValueIterator over this view.
 */
package unnamed;

import java.util.Iterator;

public final class ValueCollection extends AbstractValueCollection {
    /** Internal reference to the map it was created from */
    public Map2 map;

    @Override
    public final Iterator iterator(){
        return this.createIterator();
    }

    @Override
    public final void clear(){
        // Empties the backing map itself, keys included, not just this view.
        this.map.clear();
    }

    @Override
    public final ObjectIterator createIterator(){
        return new ValueIterator(this);
    }

    @Override
    public final boolean contains(Object value){
        return this.map.containsValue(value);
    }

    @Override
    public final int size(){
        return this.map.size();
    }

    public ValueCollection(Map2 dictionary){
        this.map = dictionary;
    }
}
