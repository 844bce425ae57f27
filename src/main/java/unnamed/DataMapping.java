/*
 * Player list for a LAN server that remembers the owner's saved data: saving the player named as
 * server owner writes a fresh compound, which getHostPlayerData returns. Joins use the parent's
 * checks, except a repeat login under the owner's name.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public final class DataMapping extends PlayerList2 {
	/// Saved data of the player whose name matches the server's stored name
	private NbtCompound tracker;
	
	private EntityHolder2 statistics;
	
	private ProgressOverlay cache;
	
	public DataMapping(LanServer that_world) {
		super(that_world);
		this.setViewDistance(10);
	}
	
	@Override
	public final ClientCacheWorker getServer() {
		return (LanServer)super.getServer();
	}
	
	@Override
	public final String checkJoinAllowed(SocketAddress address,
			GameProfile profile) {
		// Reject a second login under the server's own name
		String name;
		if ((name = profile.getName()).
				equalsIgnoreCase(((LanServer)super.getServer()).
						serverOwner) &&
				this.getPlayerByName(profile.getName()) != null)
			return Session.stringTable[861];
		else return super.checkJoinAllowed(address, profile);
	}
	
	@Override
	public final void savePlayer(ServerPlayer player) {
		String name;
		// Exact-case match, unlike the case-insensitive join check.
		if ((name = player.getName()).equals(
				((LanServer)super.getServer()).serverOwner)) {
			this.tracker = new NbtCompound();
			player.writeToNBT(this.tracker);
		}
		super.savePlayer(player);
	}
	
	@Override
	public final NbtCompound getHostPlayerData() {
		// Null until the owner has been saved once.
		return tracker;
	}
}
