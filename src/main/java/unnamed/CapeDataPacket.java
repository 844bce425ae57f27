/*
 * Decodes a player's cosmetic state from the network and applies it on the client. readServer must
 * run first, filling the uuid, entry list, cape name, flag and two dimensions that handleClient
 * then reads. handleClient adds or removes the session record, registers the uuid, routes each
 * entry into a launcher list by its type, and pushes enabled entries onto the player if that
 * player is loaded in the world.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class CapeDataPacket extends AbstractPacket2
{
    /**
     * Filled by readServer; handleClient routes each entry by its type.
     */
    public List<ResourceEntry2> entries;
    public String uuid;
    public boolean adding;
    public int[] dimensions;
    public String capeName;
    
    public CapeDataPacket() {
        this.entries = new ArrayList<ResourceEntry2>();
    }
    
    @Override
    public final void handleClient(final SocketClient client) {
        // A uuid containing StringTable.VALUES[584] is used as is; any other is passed through
        // normalizeUuid first, so UUID.fromString gets a parseable form.
        final String uuid = this.uuid.contains(StringTable.VALUES[584]) ? this.uuid : SessionRegistry.normalizeUuid(this.uuid);
        // True stores the name and dimensions under the uuid; false removes that uuid's record
        // instead.
        if (this.adding) {
            Launcher.getInstance().sessionRegistry.sessions.put(UUID.fromString(uuid), new NamedIntArray(this.capeName, this.dimensions));
        }
        else {
            final SessionRegistry sessionRegistry = Launcher.getInstance().sessionRegistry;
            sessionRegistry.sessions.remove(UUID.fromString(uuid));
        }
        final ServiceRegistry2 settings = Launcher.getInstance().cosmetics;
        // Runs on every packet, whether adding is true or false.
        settings.register(uuid);
        final Iterator<ResourceEntry2> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            final ResourceEntry2 entry = iterator.next();
            // The try sits inside the loop, so an entry that throws is printed and skipped while
            // later entries are still handled.
            try {
                switch (entry.type) {
                    case CAPE: {
                        settings.registeredEntries.add(entry);
                        break;
                    }
                    case EMOTE: {
                        Launcher.getInstance().sessionTracker.registeredIds.add(entry.count);
                        break;
                    }
                    case COSMETIC: {
                        settings.cosmeticEntries.add(entry);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // With no world loaded the player is null, so the entries are registered but none
                // is applied to an entity.
                final AbstractPlayer player = (GameClient.getInstance().world == null) ? null : GameClient.getInstance().world.getEntityByUuid(UUID.fromString(uuid));
                if (entry.enabled && player instanceof AbstractSkinPlayer) {
                    // An enabled cape sets the player's location and skips the fallHandler step;
                    // any other enabled type replaces fallHandler, so the last such entry in the
                    // list wins.
                    if (entry.type == NetworkLayer.CAPE) {
                        final AbstractSkinPlayer skinPlayer = (AbstractSkinPlayer) player;
                        skinPlayer.activeLocation = entry.namespacePath;
                        continue;
                    }
                    player.fallHandler = entry;
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
    
    /**
     * Writes nothing; this packet is only decoded here.
     */
    @Override
    public final void writeServer(final PacketBuffer packetBuffer) {
    }
    
    @Override
    public final void readServer(final PacketBuffer packetBuffer) {
        // The layout is: uuid (max 52), entry count, then per entry a long, float, boolean, three
        // strings (512, 128, 128); then cape name (16), boolean and two ints. The sender must use
        // the same order.
        this.uuid = packetBuffer.readString(52);
        for (int size = packetBuffer.readInt(), i = 0; i < size; ++i) {
            final long entryId = packetBuffer.readLong();
            final float scale = packetBuffer.readFloat();
            final boolean enabled = packetBuffer.readBoolean();
            final String data = packetBuffer.readString(512);
            final String value = packetBuffer.readString(128);
            final NetworkLayer networkLayer = NetworkLayer.readString(packetBuffer.readString(128));
            assert networkLayer != null;
            // Emote entries keep only the uuid, the parsed value and the type. The id, scale, flag
            // and data are still read so the buffer stays aligned. A non-numeric value makes
            // parseInt throw.
            if (networkLayer == NetworkLayer.EMOTE) {
                this.entries.add(new ResourceEntry2(this.uuid, Integer.parseInt(value), networkLayer));
            }
            else {
                this.entries.add(new ResourceEntry2(entryId, this.uuid, value, networkLayer, scale, enabled, data));
            }
        }
        this.capeName = packetBuffer.readString(16);
        this.adding = packetBuffer.readBoolean();
        this.dimensions = new int[] { packetBuffer.readInt(), packetBuffer.readInt() };
    }
}
