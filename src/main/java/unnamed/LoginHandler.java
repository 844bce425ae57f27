/*
 * Fills a shared ConfigEntry from one status exchange on a connection. onStateChanged(GsonPacket)
 * copies the status fields into the entry, replies with a TimestampPacket holding the current
 * time, then sets finished and ready. onStateChanged(LongPacket) stores the time elapsed since the
 * packet's value and closes the channel. Until finished is set, onItemChanged logs the node text,
 * overwrites summary and tag, and passes the entry to ChannelConnector.connect. onSlotSwap rejects
 * every protocol state except STATUS.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.ArrayUtils;

public final class LoginHandler implements BlockListener {
	private ConfigEntry state;

	private ConnectionHandler connection;

	private boolean finished;

	private ChannelConnector connector;

	@Override
	public final void onItemChanged(ArgumentNode node) {
		// Once the status packet has been handled, this failure path is skipped.
		if (!this.finished) {
			ChannelConnector.getLogger().error(StringTable.strings[487] + this.state.value + StringTable2.strings[98] + node.getText());
			this.state.summary = ChatFormat.RED + ConstantStringTable.stringTable[17];
			this.state.tag = StringTable2.strings[29];
			ChannelConnector.connect(this.connector, this.state);
		}
	}

	@Override
	public final void onStateChanged(LongPacket packet) {
		long i = packet.value;
		long j = GameClient.getSystemTimeMillis();
		// Elapsed milliseconds: a value of 1000 read at time 1045 stores 45.
		this.state.timestamp = j - i;
		this.connection.closeChannel(new NamedNode(StringTable.strings[486]));
	}

	@Override
	public final void onStateChanged(GsonPacket packet) {
		ProfileData3 status = packet.payload;
		// dirty is true exactly when the status carries a display name.
		this.state.dirty = status.displayName != null;
		if (status.players != null) {
			this.state.summary = status.players.describe();
		} else {
			this.state.summary = StringTable2.strings[29];
		}

		if (status.session != null) {
			this.state.title = status.session.name;
			this.state.kind = status.session.index;
			// enabled is set only here and is never cleared in this class.
			this.state.enabled = true;
		} else {
			this.state.title = StringTable.strings[480];
			this.state.kind = 0;
		}

		if (status.profile != null) {
			this.state.tag = ChatFormat.WHITE + StringTable2.strings[29] + status.profile.count + StringTable2.strings[29] + ChatFormat.GRAY + StringTable2.strings[145] + ChatFormat.WHITE + status.profile.index;
			// With no profiles, label is left holding its previous value.
			if (ArrayUtils.isNotEmpty(status.profile.profiles)) {
				StringBuilder stringbuilder = new StringBuilder();

				for (GameProfile gameprofile : status.profile.profiles) {
					// The separator goes between names, never before the first.
					if (stringbuilder.length() > 0) {
						stringbuilder.append(StringTable2.strings[573]);
					}

					stringbuilder.append(gameprofile.getName());
				}

				// When fewer profiles are listed than counted, the rest are summarised: a count of
				// 10 with 3 profiles appends 7.
				if (status.profile.profiles.length < status.profile.count) {
					if (stringbuilder.length() > 0) {
						stringbuilder.append(StringTable2.strings[573]);
					}

					stringbuilder.append(StringTable.strings[481]).append(status.profile.count - status.profile.profiles.length).append(StringTable.strings[482]);
				}

				this.state.label = stringbuilder.toString();
			}
		} else {
			this.state.tag = ChatFormat.GRAY + StringTable.strings[483];
		}

		if (status.url != null) {
			if (status.url.startsWith(StringTable.strings[484])) {
				this.state.extra = status.url.substring(StringTable.strings[484].length());
			} else {
				// On a prefix mismatch, extra keeps its previous value.
				ChannelConnector.getLogger().error(StringTable.strings[485]);
			}
		} else {
			this.state.extra = null;
		}

		this.connection.sendPacket(new TimestampPacket(GameClient.getSystemTimeMillis()));
		// Set after the reply is sent, so later onItemChanged calls do nothing.
		this.finished = true;
		this.state.ready = true;
	}

	@Override
	public final void onSlotSwap(ConnectionState2 oldState, ConnectionState2 newState) {
		// Any state other than STATUS throws.
		if (newState != ConnectionState2.STATUS) {
			throw new UnsupportedOperationException(StringTable5.stringTable[481] + newState);
		}
	}

	@Override
	public final void onChanged() {
	}

	public LoginHandler(ChannelConnector connector, ConfigEntry state, ConnectionHandler networkmanager) {
		this.connector = connector;
		this.state = state;
		this.connection = networkmanager;
		this.finished = false;
	}
}
