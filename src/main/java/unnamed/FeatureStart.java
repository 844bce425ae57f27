package unnamed;

import java.util.Random;

public class FeatureStart extends PieceCollection {

    private LoggingEvent heightMap;
    private SystemInfo climate;
    private SymbolRegistry decorator;
    private OpCommand lighting;
    private ChildListWidget palette;

    public FeatureStart() {
    }

    /**
     * Roots a CaveStructure two blocks into the chunk and lets it add children before bounds are
     * recalculated, so they cover every piece; then it shifts everything vertically with limit 10.
     */
    public FeatureStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        final CaveStructure cave = new CaveStructure(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.pieces.add(cave);
        cave.addChildren(cave, this.pieces, random);
        this.recalculateBounds();
        this.shiftVertically(random, 10);
    }
}
