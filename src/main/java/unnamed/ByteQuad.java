/*
 * Holds four public bytes copied from the constructor, whose argument order is B, C, D, A, not the
 * declaration order.
 */
package unnamed;

public final class ByteQuad {
    public byte packedA;
    
    public byte packedB;
    public byte packedC;
    public byte packedD;
    
    public ByteQuad(MapState mapState, byte packedB, byte packedC, byte packedD, byte packedA) {
        this.packedB = packedB;
        this.packedC = packedC;
        this.packedD = packedD;
        
        this.packedA = packedA;
    }
}
