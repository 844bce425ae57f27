/*
 * A block that drops nothing and reports no direct power, no shape and no solidity. Its tick rate
 * is -1, and it is built from Block2.stateBase.
 */
package unnamed;

public final class AirBlock extends Block {

    private WorldGenerator biomeSource;
    private SlimeEntity chunkSource;
    private SnowballItem weatherSource;

    @Override
    public final void dropWithChance(World world, int x, int y, int z, int i, float chance, int fortune) {
    }

    @Override
    public final boolean isDirectlyPowered(int dir, boolean skycheck) {
        return false;
    }

    @Override
    public final BoundingBox getShape(World world, int x, int y, int z) {
        // The result is null for every position, whatever the world and coordinates are.
        return null;
    }

    @Override
    public final boolean isSolid() {
        return false;
    }

    @Override
    public final int getTickRate() {
        return -1;
    }

    public AirBlock() {
        super(Block2.stateBase);
    }
}
