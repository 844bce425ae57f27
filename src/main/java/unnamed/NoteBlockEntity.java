package unnamed;

public class NoteBlockEntity extends BlockEntity
{
	/**
	 * Value passed on when the block is placed; clamped to the range
	 * {@code 0} to {@code 24} when read from NBT.
	 */
    public byte depth;
    
    private ParameterizedMapType context;
    
    public boolean enabled;
    private PagedMenuScreen source;
 
    public final void updateGrowth(World world, int x, int y, int z)
    {
    	Block above;
        // Acts only when the block above is air. Below-block materials other than rock, sand, glass
        // and wood leave stage at 0.
        if((above = world.getBlockState(x, y + 1, z)).mapColor 
        		== Block2.air)
        {
            Block below;
            Block2 belowColor = (below = 
        		world.getBlockState(x, y - 1, z)).mapColor;
            int stage = 0;
            
            if(belowColor == Block2.rock)
            {
            	stage = 1;
            }
            
            if(belowColor == Block2.sand)
            {
            	stage = 2;
            }
            
            if(belowColor == Block2.glass)
            {
            	stage = 3;
            }
            
            if(belowColor == Block2.wood)
            {
            	stage = 4;
            }
            // depth is passed on as stored, without re-clamping.
            world.addBlockEvent(x, y, z, 
        		Blocks.CROP, stage, depth);
        }
    }
    @Override
	public final void readFromNbt(NbtCompound tag)
    {
        super.readFromNbt(tag);
        depth = tag.getByte(LocalizedStrings.strings[503]);
        // The clamp applies only on read. A value assigned directly is written unclamped by
        // writeToNbt until it is next loaded.
        if(depth < 0)
        {
            depth = 0;
        }
        if(depth > 24)
        {
            depth = 24;
        }
    }
    @Override
	public final void writeToNbt(NbtCompound tag)
    {
        super.writeToNbt(tag);
        // Uses the same key as readFromNbt, so the value survives a round trip.
        tag.setByte(LocalizedStrings.strings[503], depth);
    }
}
