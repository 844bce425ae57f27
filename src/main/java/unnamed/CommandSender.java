package unnamed;

/**
 * Whoever runs a command: its world, position, name and description; it is told the results and
 * asked whether it may run a command of a given level.
 */
public interface CommandSender
{
	
	public abstract World getWorld();
	
	public abstract BlockPos getPosition();
	
	public abstract String getName();
	
	public abstract void sendMessage(ArgumentNode node);
	
	public abstract ArgumentNode getDescriptionTag();
	
	public abstract boolean hasPermission(int id, String value);
	
}
