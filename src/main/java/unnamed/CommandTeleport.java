/*
 * A permission-level-2 command that negates a visibility flag on the first server level's world
 * info, so each run alternates it, then sends the sender a fixed message from the shared string
 * table.
 */
package unnamed;

public final class CommandTeleport extends AbstractArgumentParser {


	@Override
	public final String getUsage() {
		return CommandStrings.strings[515];
	}

	@Override
	public final int permissionLevel() {
		return 2;
	}

	@Override
	public final String getCommandName() {
		return CommandStrings.strings[516];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		// Toggle the flag on the info of the first world
		ServerLevel world = ClientCacheWorker
				.getInstance().workers[0];
		ImageListener worldinfo = world.worldInfo;
		boolean visibility = !worldinfo.isClipVisible();
		worldinfo.setVisible(visibility);
		sendMessage(sender, this, CommandStrings.strings[517], new Object[0]);
	}
	
	private SparseList items;
}
