/*
 * Sends a ProfileData3 payload as JSON text. writePacket serializes the payload with one shared
 * Gson instance that has custom adapters and an enum adapter factory. readPacket parses a string
 * back into a new ProfileData3, and handlePacket passes the packet to its listener, cast to
 * BlockListener.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonPacket extends Packet
{
    /**
     * The hierarchy adapters also apply to subclasses of ArgumentNode and JsonNode, while the
     * plain type adapters match only their exact class.
     */
    private static Gson gson = (new GsonBuilder()).registerTypeAdapter(IndexedName.class, new PairJsonAdapter()).registerTypeAdapter(ProfileGroup.class, new GameProfileArrayAdapter()).registerTypeAdapter(ProfileData3.class, new ItemStackJsonAdapter()).registerTypeAdapter(ProfileData3.class, new ItemStackJsonAdapter()).registerTypeHierarchyAdapter(ArgumentNode.class, new JsonNodeAdapter()).registerTypeHierarchyAdapter(JsonNode.class, new SettingsAdapter()).registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory()).create();
    private PacketContext context;
    private PacketChannel channel;
    private PacketSource source;
    public ProfileData3 payload;

    public GsonPacket(ProfileData3 data)
    {
        this.payload = data;
    }

    /**
     * Leaves payload null until readPacket fills it; writing before then makes Gson emit the JSON
     * text null.
     */
    public GsonPacket()
    {
    }

    @Override
    public final boolean isPriority()
    {
        return true;
    }

    @Override
    public final void handlePacket(PacketHandler packetListener)
    {
        ((BlockListener)packetListener).onStateChanged(this);
    }

    @Override
    public final void writePacket(PacketBuffer packetBuffer)
    {
        packetBuffer.writeString(gson.toJson(this.payload));
    }

    @Override
    public final void readPacket(PacketBuffer packetBuffer)
    {
        // Replaces any payload given to the constructor; 32767 is the length limit passed to
        // readString.
        this.payload = gson.fromJson(packetBuffer.readString(32767), ProfileData3.class);
    }
}
