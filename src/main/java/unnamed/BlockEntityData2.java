/*
 * Holds a public size given at construction, on top of StateBase.
 */
package unnamed;

public class BlockEntityData2 extends StateBase {
    
    public BlockEntityData2(int size) {
        this.size = size;
    }
    
    private ForwardingBiome owner;
    public int size;
    private UuidStringListData registry;

}
