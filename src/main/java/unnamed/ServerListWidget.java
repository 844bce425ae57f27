/*
 * Builds a piece at an x,z position inside a BiomeArea and keeps the area, a visible-entry list
 * and a scroll index. It flags itself as special when the biome at that position is one of two
 * particular biomes, and both constructors start with empty entry and pending lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ServerListWidget extends RoomPiece2
{
    //* MEMBER VARIABLES
    private NettyChannelInitializer2 initializer;
    public BiomeArea area;

    public ClassInfo aggressive;
    public List entries;
    public List pendingEntries;
    public boolean special;
    public List visibleEntries;

    public int scrollIndex;

    private Screen labelHolder;
    
    /**
     * The no-argument form leaves area and visibleEntries null and special false.
     */
    public ServerListWidget()
    {
        this.entries = new ArrayList();
        this.pendingEntries = new ArrayList();
    }
    
    public ServerListWidget(final BiomeArea area, final int election, final Random rand, final int x, final int z, final List visible, final int scroll)
    {
        super(null, 0, rand, x, z);
        this.entries = new ArrayList();
        this.pendingEntries = new ArrayList();
        this.area = area;
        this.visibleEntries = visible;
        this.scrollIndex = scroll;
        
        // flag pieces placed on either of the two special biomes
        final Biome biome = area.getBiomeAt(x, z);
        this.special = (biome == Biome.biome2 || biome == Biome.biome17);
        
    }
    
}
