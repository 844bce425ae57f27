/*
 * Handles one status query on a connection: the status response fills a ConfigEntry from the
 * payload, then a timestamp packet is sent; the later LongPacket gives the latency, which is
 * stored, handed to latencyConsumer, and followed by closing the channel. The responded flag
 * records whether the status arrived, so an onItemChanged call before it marks the entry as
 * failed.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import org.apache.commons.lang3.ArrayUtils;

public final class StatusResponseHandler
implements BlockListener {
    private Consumer latencyConsumer;
    private boolean responded;
    private ConfigEntry status;
    private ConnectionHandler callback;
    private ChannelConnector context;

    @Override
    public final void onChanged() {
    }

    public StatusResponseHandler(ChannelConnector context, ConfigEntry status, ConnectionHandler callback, Consumer latencyConsumer) {
        this.context = context;
        this.status = status;
        this.callback = callback;
        this.latencyConsumer = latencyConsumer;
        this.responded = false;
    }

    @Override
    public final void onSlotSwap(ConnectionState2 state, ConnectionState2 newState) {
        // Any switch to a state other than ACTIVE is rejected with an exception naming that state.
        if (newState != ConnectionState2.ACTIVE) {
            throw new UnsupportedOperationException(String.valueOf(StringTable5.stringTable[481]) + newState);
        }
    }

    @Override
    public final void onStateChanged(GsonPacket packet) {
        ProfileData3 payload = packet.payload;
        this.status.dirty = payload.displayName != null;
        this.status.summary = payload.players != null ? payload.players.getName() : StringTable2.strings[29];
        if (payload.session != null) {
            this.status.title = payload.session.name;
            this.status.kind = payload.session.index;
            // enabled is only ever set to true here; the else branch leaves it as it was.
            this.status.enabled = true;
        } else {
            this.status.title = AttributeStrings.strings[480];
            this.status.kind = 0;
        }
        if (payload.profile != null) {
            // tag is gray count, a dark-gray separator, then gray index, so count 5 and index 20
            // show as those two numbers split by the separator text.
            this.status.tag = String.valueOf(ChatFormat.GRAY) + StringTable2.strings[29] + payload.profile.count + StringTable2.strings[29] + ChatFormat.DARK_GRAY + StringTable2.strings[145] + ChatFormat.GRAY + payload.profile.index;
            if (ArrayUtils.isNotEmpty(payload.profile.profiles)) {
                StringBuilder list = new StringBuilder();
                GameProfile[] cssPath = payload.profile.profiles;
                int id = cssPath.length;
                int n = 0;
                while (n < id) {
                    GameProfile profile = cssPath[n];
                    // The separator goes before every name except the first.
                    if (list.length() > 0) {
                        list.append(StringTable2.strings[573]);
                    }
                    list.append(profile.getName());
                    ++n;
                }
                // the sample lists fewer players than are online: append how many are left out
                if (payload.profile.profiles.length < payload.profile.count) {
                    if (list.length() > 0) {
                        list.append(StringTable2.strings[573]);
                    }
                    // With 3 sample names and count 10, this appends the surrounding text with 10
                    // - 3 = 7.
                    list.append(AttributeStrings.strings[481]).append(payload.profile.count - payload.profile.profiles.length).append(AttributeStrings.strings[482]);
                }
                this.status.label = list.toString();
            }
        } else {
            this.status.tag = String.valueOf(ChatFormat.DARK_GRAY) + AttributeStrings.strings[483];
        }
        if (payload.url != null) {
            String url = payload.url;
            // Only a value with the expected prefix is kept, stripped of it; any other non-null
            // url is logged and leaves extra unchanged.
            if (url.startsWith(AttributeStrings.strings[484])) {
                this.status.extra = url.substring(AttributeStrings.strings[484].length());
            } else {
                ChannelConnector.getLogger().error(AttributeStrings.strings[485]);
            }
        } else {
            this.status.extra = null;
        }
        // Sends the current time so the later LongPacket can be measured against it; responded is
        // set after, so onItemChanged sees the status as received.
        this.callback.sendPacket(new TimestampPacket(GameClient.getSystemTimeMillis()));
        this.responded = true;
    }

    @Override
    public final void onItemChanged(ArgumentNode node) {
        // If this fires before any status response, the entry is marked failed and attached back
        // to the context; after a response it does nothing.
        if (!this.responded) {
            ChannelConnector.getLogger().error(String.valueOf(AttributeStrings.strings[487]) + this.status.value + StringTable2.strings[98] + node.getName());
            this.status.summary = ChatFormat.DARK_RED + FallbackStrings.stringTable[17];
            this.status.label = StringTable2.strings[29];
            ChannelConnector.attach(this.context, this.status);
        }
    }

    @Override
    public final void onStateChanged(LongPacket packet) {
        long timestamp = packet.value;
        long systemTime = GameClient.getSystemTimeMillis();
        // Latency is now minus the packet's time, e.g. a value of 1000 read at 1045 gives 45.
        this.status.timestamp = systemTime - timestamp;
        this.latencyConsumer.accept(this.status.timestamp);
        this.callback.closeChannel(new NamedNode(AttributeStrings.strings[486]));
    }
}
