/*
 * Abstract base whose subclasses each return their value as every primitive numeric type.
 */
package unnamed;

public abstract class Tag extends Tag2
{
    private NamedBlockType blockType;
    
    public abstract int readInt();

    public abstract long readLong();

    public abstract float readFloat();

    public abstract short readShort();

    public abstract byte readByte();

    public abstract double readDouble();
}
