package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * The first packet of a login: the player's name. The server answers with the encryption request
 * or, offline, with the login success.
 */
public final class SettingsPacket extends Packet
{
    public GameProfile value;

    public SettingsPacket()
    {
    }

    public SettingsPacket(GameProfile profile)
    {
        this.value = profile;
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        // Only the name travels; the server works out the id.
        this.value = new GameProfile((UUID)null, buffer.readString(16));
    }

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        buffer.writeString(this.value.getName());
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((NetworkListener)handler).handleEncryptionResponse(this);
    }
}
