/*
 * Serializes one player's spawn data to and from a packet buffer: a varint id, the game profile
 * with its UUID, name and signed properties, a fixed-point position, angles packed into bytes, a
 * short taken from the held item, and trailing watcher data. The constructor from a player fills
 * the fields, writePacket emits them, and readPacket parses them back in the same field order.
 * Fields are assigned by position in the stream, not by name.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.List;
import java.util.UUID;

public final class PlayerInfo extends Packet {
	private SentinelObject parent;

	/**
	 * Filled by the player constructor with the held item's id, or 0 for an empty hand; sent as a
	 * short, so readShort sign-extends it.
	 */
	public int entityId;

	public DataStore portal;

	/**
	 * Positions are world coordinates times 32, floored; for example 10.5 is stored as 336.
	 */
	public int posZ;

	private VillagerEntity owner;
	private FormattedMessage item;

	public List children;

	/**
	 * Yaw and pitch are 256ths of a full turn; for example 90 degrees becomes 64.
	 */
	public byte yaw;

	public int posY;
	public int posX;

	public GameProfile profile;

	/**
	 * Holds the player's entity id in the player constructor, sent as a varint.
	 */
	public int version;
	
	public byte pitch;

	@Override
	public final void readPacket(PacketBuffer buf) {
		this.version = buf.readVarInt();
		// The UUID text is read with a 36-character limit and the name with a 16-character limit.
		UUID uuid = UUID.fromString(buf.readString(36));
		this.profile = new GameProfile(uuid, buf.readString(16));
		// Each property is three strings (name, value, signature), keyed by name, so a repeated
		// name adds another entry under that key.
		int propertyCount = buf.readVarInt();
		for (int i = 0; i < propertyCount; i++) {
			String s = buf.readString(32767);
			String s1 = buf.readString(32767);
			String s2 = buf.readString(32767);
			this.profile.getProperties().put(s, new Property(s, s1, s2));
		}
		this.posX = buf.readInt();
		this.posY = buf.readInt();
		this.posZ = buf.readInt();
		this.yaw = buf.readByte();
		this.pitch = buf.readByte();
		this.entityId = buf.readShort();
		this.children = DataStore.readVarInt(buf);
	}

	public PlayerInfo() {
	}

	@Override
	public final void writePacket(PacketBuffer buf) {
		buf.writeVarInt(this.version);
		UUID id = this.profile.getId();
		// A null profile id is written as a fixed pooled string instead of UUID text.
		buf.writeString(id == null ? StringPool.strings[29] : id.toString());
		buf.writeString(this.profile.getName());
		buf.writeVarInt(this.profile.getProperties().size());
		for (Property property : this.profile.getProperties().values()) {
			buf.writeString(property.getName());
			buf.writeString(property.getValue());
			buf.writeString(property.getSignature());
		}
		buf.writeInt(this.posX);
		buf.writeInt(this.posY);
		buf.writeInt(this.posZ);
		buf.writeByte(this.yaw);
		buf.writeByte(this.pitch);
		buf.writeShort(this.entityId);
		this.portal.writePacket(buf);
	}

	@Override
	public final void handlePacket(PacketHandler handler) {
		((ElementVisitor) handler).handlePacket(this);
	}

	@Override
	public final String getName() {
		// Position is divided back by 32 for display, so 336 prints as 10.5.
		return String.format(StringTable5.stringTable[627], new Object[] { this.version, this.profile,
				this.posX / 32.0F, this.posY / 32.0F, this.posZ / 32.0F, this.entityId });
	}

	public PlayerInfo(AbstractPlayer player) {
		this.version = player.entityId;
		this.profile = player.gameProfile;
		// Flooring rounds negatives down: -0.1 * 32 = -3.2 becomes -4.
		this.posX = MathHelper.floorToInt(player.posX * 32.0D);
		this.posY = MathHelper.floorToInt(player.posY * 32.0D);
		this.posZ = MathHelper.floorToInt(player.posZ * 32.0D);
		// The int cast truncates, then the byte cast wraps: 270 degrees gives 192, stored as -64.
		this.yaw = (byte) ((int) (player.rotationYaw * 256.0F / 360.0F));
		this.pitch = (byte) ((int) (player.rotationPitch * 256.0F / 360.0F));
		ItemStack2 heldItem = player.inventory.getCurrentItem();
		this.entityId = heldItem == null ? 0 : Actor.idOf(heldItem.item);
		// The player's data watcher, written last by writePacket.
		this.portal = player.dataWatcher;
	}
}
