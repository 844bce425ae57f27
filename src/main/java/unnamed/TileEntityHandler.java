package unnamed;

/**
 * Gives a block entity's world, position, name and NBT description.
 */
public interface TileEntityHandler
{
	
	public abstract World getWorld();
	
	public abstract BlockPos getPosition();
	
	public abstract String getName();
	
	public abstract void writeToNBT(ArgumentNode node);
	
	public abstract ArgumentNode getDescriptionTag();
	
	public abstract boolean receiveClientEvent(int id, String value);
	
}
