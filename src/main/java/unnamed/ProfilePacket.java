/*
 * Carries one game profile as two strings: the id text and the name. readPacket rebuilds the
 * profile from the buffer in the same order that writePacket emits it. Handling casts the handler
 * to Visitor4 and calls visitEnd.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class ProfilePacket extends Packet {

    private ItemSlotPacket slotPacket;
    private ProfileSession entry;
    private ProfileCache cache;
    private GameProfile gameProfile;
    private EmptyMarker marker;
    private SpriteAnimation biome;

    @Override
    public final boolean isPriority() {
        return true;
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        // A limit of 36 fits the canonical hyphenated UUID text, and the name is capped at 16
        // characters.
        String uuid = buffer.readString(36);
        String name = buffer.readString(16);
        // Malformed id text makes UUID.fromString throw IllegalArgumentException.
        UUID id = UUID.fromString(uuid);
        this.gameProfile = new GameProfile(id, name);
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        UUID id = this.gameProfile.getId();
        // A profile without an id writes a fixed string in its place, so the field count stays at
        // two.
        buffer.writeString(id == null ? LocalizedStrings.strings[29] : id.toString());
        buffer.writeString(this.gameProfile.getName());
    }

    @Override
    public final void handlePacket(PacketHandler server) {
        // A handler that is not a Visitor4 causes a ClassCastException.
        Visitor4 netServer = (Visitor4) server;

        netServer.visitEnd();
    }

    /**
     * The empty constructor leaves gameProfile null until readPacket fills it.
     */
    public ProfilePacket() {
    }

    public ProfilePacket(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }
}
