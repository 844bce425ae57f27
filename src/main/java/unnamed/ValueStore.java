/*
 * Interface with one method that reads a value given one object and one that writes given two
 * objects.
 */
package unnamed;

public interface ValueStore
{
    Object read(final Object p0);
    
    void write(final Object p0, final Object p1);
}
