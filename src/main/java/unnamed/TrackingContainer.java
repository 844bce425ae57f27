/*
 * Keeps connected players in step with a HandlerRegistry2. Each overridden hook first lets the
 * superclass apply the change, and most then report it to players. Most hooks end by calling
 * flushDirty, which marks the attached InventorySerializer dirty. Most reports are queued through
 * syncHandler.profileCache.add. broadcastRemoval, and setSlot when it places an untracked entry,
 * instead send packets straight to every player in profileCache.players. trackedStacks holds the
 * entries already described to players, and entry changes and binding additions are only reported
 * for entries in it. The PackedStringList mode number depends on the hook: 0 from onNodeCreated, 1
 * from onNodeRemoved, 2 from onNodeUpdated, 3 from addAlias and 4 from unbindAlias.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TrackingContainer extends HandlerRegistry2 {
	private Particle trackedSlots;
	/**
	 * Entries whose full description players already have. setSlot adds an entry after sending
	 * gatherEntries, and broadcastRemoval takes it out again.
	 */
	private Set trackedStacks = new HashSet<>();
	private CommandRangeException slotListeners;
	public InventorySerializer dirtyFlag;
	private GameOverScreen removalSink;
	private ClientCacheWorker syncHandler;

	@Override
	public final void onRegistrationAdded(ConfigEntry4 entry) {
		super.onRegistrationAdded(entry);
		flushDirty();
	}

	/**
	 * Tells every player an entry is gone: a NamedPacket with mode 1, then a SlotTag for each of
	 * slots 0 to 2 still holding the entry. These are sent directly rather than queued. The entry
	 * is then dropped from trackedStacks, so a later placement sends its full description again.
	 */
	private void broadcastRemoval(ConfigEntry4 entry) {
		ConfigEntry4 copy = entry;
		HandlerRegistry2 registry = this;
		ArrayList list;
		(list = new ArrayList<>()).add(new NamedPacket(copy, 1));
		for (int i = 0; i < 3; i++) {
			int index = i;
			TrackingContainer self = (TrackingContainer) registry;
			if (registry.slots[index] == copy) {
				list.add(new SlotTag(i, copy));
			}
		}
		List list1 = list;
		ClientCacheWorker syncHandler;
		for (ServerPlayer player : (List<ServerPlayer>) (syncHandler = this.syncHandler).profileCache.players) {
			for (Packet packet : (List<Packet>) list1) {
				player.netHandler.send(packet);
			}
		}
		trackedStacks.remove(entry);
	}

	@Override
	public final void onNodeUpdated(DecoratedText text) {
		super.onNodeUpdated(text);
		ClientCacheWorker syncHandler;
		(syncHandler = this.syncHandler).profileCache.add(new PackedStringList(text, 2));
		flushDirty();
	}

	@Override
	public final void onUnregistered(String text) {
		super.onUnregistered(text);
		ClientCacheWorker syncHandler;
		(syncHandler = this.syncHandler).profileCache.add(new MapDecorationTag(text));
		flushDirty();
	}

	@Override
	public final void onNodeCreated(DecoratedText text) {
		super.onNodeCreated(text);
		ClientCacheWorker syncHandler;
		(syncHandler = this.syncHandler).profileCache.add(new PackedStringList(text, 0));
		flushDirty();
	}

	@Override
	public final void onBindingAdded(ObservableInt observed) {
		super.onBindingAdded(observed);
		Set set = trackedStacks;
		ObservableInt copy = observed;
		// Bindings on untracked entries are skipped, because gatherEntries includes every binding
		// when such an entry is first placed in a slot.
		if (set.contains(observed.source)) {
			ClientCacheWorker syncHandler;
			(syncHandler = this.syncHandler).profileCache.add(new MapDecorationTag(observed, 0));
		}
		flushDirty();
	}

	public TrackingContainer(ClientCacheWorker syncHandler) {
		this.syncHandler = syncHandler;
	}

	@Override
	public final void onRegistrationRemoved(ConfigEntry4 entry) {
		super.onRegistrationRemoved(entry);
		// Untracked entries were never described to players, so removing one sends nothing.
		if (trackedStacks.contains(entry)) {
			broadcastRemoval(entry);
		}
		flushDirty();
	}

	@Override
	public final void unbindAlias(String name, DecoratedText decoration) {
		super.unbindAlias(name, decoration);
		ClientCacheWorker syncHandler;
		(syncHandler = this.syncHandler).profileCache.add(new PackedStringList(decoration, Arrays.asList(new String[] { name }), 4));
		flushDirty();
	}

	/**
	 * Builds an entry's full description in the order players receive it: a NamedPacket with mode
	 * 0, a SlotTag for each of slots 0 to 2 holding the entry, then a MapDecorationTag for each
	 * binding from collectBindings.
	 */
	public final List gatherEntries(ConfigEntry4 entry) {
		ArrayList list;
		(list = new ArrayList<>()).add(new NamedPacket(entry, 0));
		for (int i = 0; i < 3; i++) {
			int index = i;
			TrackingContainer self = this;
			if (slots[index] == entry) {
				list.add(new SlotTag(i, entry));
			}
		}
		for (ObservableInt alias : collectBindings(entry)) {
			list.add(new MapDecorationTag(alias, 0));
		}
		return list;
	}

	@Override
	public final void onRegistrationChanged(ConfigEntry4 entry) {
		super.onRegistrationChanged(entry);
		if (trackedStacks.contains(entry)) {
			ClientCacheWorker syncHandler;
			(syncHandler = this.syncHandler).profileCache.add(new NamedPacket(entry, 2));
		}
		flushDirty();
	}

	/**
	 * Does nothing while dirtyFlag is null, that is, while no serializer is attached.
	 */
	private void flushDirty() {
		if (dirtyFlag != null) {
			MapBase flag = dirtyFlag;
			InventorySerializer serializer = (InventorySerializer) flag;
			boolean changed = true;
			InventorySerializer serializer1 = (InventorySerializer) flag;
			flag.dirty = changed;
		}
	}

	@Override
	public final void setSlot(int index, ConfigEntry4 entry) {
		int slot = index;
		TrackingContainer self = this;
		// The previous occupant must be read before super.setSlot replaces it.
		ConfigEntry4 previous = slots[slot];
		super.setSlot(index, entry);
		// Example: with A in slots 0 and 2, setSlot(0, B) finds A once, in slot 2, and queues
		// SlotTag(0, B). If A was only in slot 0, the count is 0 and broadcastRemoval(A) tells
		// players that A is gone.
		if (previous != entry && previous != null) {
			ConfigEntry4 previous1 = previous;
			HandlerRegistry2 registry = this;
			int count = 0;
			for (int i = 0; i < 3; i++) {
				int index1 = i;
				TrackingContainer self1 = (TrackingContainer) registry;
				if (registry.slots[index1] == previous1) {
					count++;
				}
			}
			if (count > 0) {
				ClientCacheWorker syncHandler;
				(syncHandler = this.syncHandler).profileCache.add(new SlotTag(index, entry));
			} else {
				broadcastRemoval(previous);
			}
		}
		// A tracked entry only needs its new slot queued. An untracked entry has its full
		// gatherEntries description sent straight to each player and is then added to
		// trackedStacks.
		if (entry != null) {
			if (trackedStacks.contains(entry)) {
				ClientCacheWorker syncHandler;
				(syncHandler = this.syncHandler).profileCache.add(new SlotTag(index, entry));
			} else {
				ConfigEntry4 entry2 = entry;
				TrackingContainer self2 = this;
				List list = gatherEntries(entry2);
				ClientCacheWorker syncHandler;
				for (ServerPlayer player : (List<ServerPlayer>) (syncHandler = self2.syncHandler).profileCache.players) {
					for (Packet packet : (List<Packet>) list) {
						player.netHandler.send(packet);
					}
				}
				self2.trackedStacks.add(entry2);
			}
		}
		flushDirty();
	}

	@Override
	public final boolean addAlias(String oldName, String newName) {
		// When super.addAlias refuses, nothing is queued, flushDirty is not called and false is
		// returned.
		if (super.addAlias(oldName, newName)) {
			DecoratedText decoration = getNode(newName);
			ClientCacheWorker syncHandler;
			(syncHandler = this.syncHandler).profileCache.add(new PackedStringList(decoration, Arrays.asList(new String[] { oldName }), 3));
			flushDirty();
			return true;
		}
		return false;
	}

	@Override
	public final void onNodeRemoved(DecoratedText text) {
		super.onNodeRemoved(text);
		ClientCacheWorker syncHandler;
		(syncHandler = this.syncHandler).profileCache.add(new PackedStringList(text, 1));
		flushDirty();
	}
}
