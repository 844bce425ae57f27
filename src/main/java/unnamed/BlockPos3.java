/*
 * Holds a block position as three public integer coordinates, which the constructor sets from its
 * arguments.
 */
package unnamed;

public final class BlockPos3
{
    public int posX;
    public int posY;
    private TranslationMap translation;
    private SignItem placingItem;
    private NameContainer nameContainer;
    public int posZ;

    public BlockPos3(final int posX, final int posY, final int posZ) {
        super();
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }
}
