/*
 * Keeps four linked indexes: registrations by key and grouped by ChannelKey handler, three
 * numbered slots, named DecoratedText nodes with aliases pointing at them, and per-key maps from
 * registration to ObservableInt. Each change runs an empty hook that a subclass can override.
 * Removing a registration or node clears it from every index that can hold it, so the indexes must
 * be changed only through these methods.
 */
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HandlerRegistry2 {
	/**
	 * Returns null when no node has that base text.
	 */
	public final DecoratedText getNode(String name) {
		return (DecoratedText) ((HandlerRegistry2) this).nodes.get(name);
	}

	/**
	 * Stores the entry in its handler's list, creating the list on first use, and in the by-key
	 * map. A second register under the same key replaces the map entry, but the earlier entry
	 * stays in its handler list. A NullPointerException is printed and null is returned.
	 */
	public final ConfigEntry4 register(String key, ChannelKey handler) {
		try {
			ConfigEntry4 reg = new ConfigEntry4(((HandlerRegistry2) this), key, handler);
			List<ConfigEntry4> list = (List<ConfigEntry4>) ((HandlerRegistry2) this).listenersByType.get(handler);
			if (list == null) {
				((HandlerRegistry2) this).listenersByType.put(handler, list = new ArrayList<ConfigEntry4>());
			}
			list.add(reg);
			((HandlerRegistry2) this).registrations.put(key, reg);
			((HandlerRegistry2) this).onRegistrationAdded(reg);
			return reg;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Empty hook, run by register after both indexes hold the new entry.
	 */
	public void onRegistrationAdded(ConfigEntry4 reg) {
	}

	public final DecoratedText getAlias(String alias) {
		return (DecoratedText) ((HandlerRegistry2) this).aliases.get(alias);
	}

	public void onNodeCreated(DecoratedText node) {
	}

	/**
	 * Acts only if the alias currently points at this node. Otherwise it prints a message naming
	 * the node's base text and changes nothing.
	 */
	public void unbindAlias(String alias, DecoratedText node) {
		if (((HandlerRegistry2) this).getAlias(alias) != node) {
			System.out.println(LiteralStrings.literals[587] + node.baseText + LiteralStrings.literals[182]);
		} else {
			((HandlerRegistry2) this).aliases.remove(alias);
			node.tags.remove(alias);
		}
	}

	private Map nodes;

	/**
	 * Drops the key's whole registration-to-ObservableInt map. onUnregistered runs only when such
	 * a map existed.
	 */
	public final void unregister(String key) {
		Map<ConfigEntry4, ObservableInt> bindings = (Map<ConfigEntry4, ObservableInt>) ((HandlerRegistry2) this).bindings.remove(key);
		if (bindings != null) {
			((HandlerRegistry2) this).onUnregistered(key);
		}
	}

	public void onBindingAdded(ObservableInt binding) {
	}

	/**
	 * A binding's value changed: hands on to onBindingAdded.
	 */
	public final void notifyChanged(ObservableInt binding) {
		((HandlerRegistry2) this).onBindingAdded(binding);
	}

	/**
	 * A node's texts or flags changed: hands on to onNodeUpdated.
	 */
	public final void notifyChanged(DecoratedText node) {
		((HandlerRegistry2) this).onNodeUpdated(node);
	}

	/**
	 * Returns a new list, so callers can change it freely. An unknown handler gives an empty list.
	 */
	public final Collection getRegistrations(ChannelKey handler) {
		Collection<ConfigEntry4> list = (Collection<ConfigEntry4>) ((HandlerRegistry2) this).listenersByType.get(handler);
		if (list == null) {
			return new ArrayList<ConfigEntry4>();
		}
		return new ArrayList<ConfigEntry4>(list);
	}

	/**
	 * Get-or-create for the key and registration pair. The per-key map is made first if needed, so
	 * repeat calls with the same pair return the same ObservableInt.
	 */
	public final ObservableInt bindAlias(String key, ConfigEntry4 reg) {
		Map<ConfigEntry4, ObservableInt> map = (Map<ConfigEntry4, ObservableInt>) ((HandlerRegistry2) this).bindings.get(key);
		if (map == null) {
			((HandlerRegistry2) this).bindings.put(key, map = new HashMap<ConfigEntry4, ObservableInt>());
		}
		ObservableInt output = map.get(reg);
		if (output == null) {
			output = new ObservableInt(this, reg, key);
			map.put(reg, output);
		}
		return output;
	}

	/**
	 * Live view of the nodes map's values.
	 */
	public final Collection getAllNodes() {
		return ((HandlerRegistry2) this).nodes.values();
	}

	public void onNodeUpdated(DecoratedText node) {
	}

	/**
	 * Returns false, doing nothing, when the alias is unknown.
	 */
	public final boolean removeAlias(String alias) {
		DecoratedText node = ((HandlerRegistry2) this).getAlias(alias);
		if (node != null) {
			((HandlerRegistry2) this).unbindAlias(alias, node);
			return true;
		}
		return false;
	}

	private Map registrations;

	/**
	 * The index must be 0 to 2, the slots array length.
	 */
	public void setSlot(int index, ConfigEntry4 registration) {
		((HandlerRegistry2) this).slots[index] = registration;
	}

	/**
	 * Duplicate base text throws instead of replacing the existing node.
	 */
	public final DecoratedText createNode(String baseText) {
		DecoratedText node = ((HandlerRegistry2) this).getNode(baseText);
		if (node != null) {
			throw new IllegalArgumentException(LiteralStrings.literals[585] + baseText + LiteralStrings.literals[586]);
		}
		node = new DecoratedText(this, baseText);
		((HandlerRegistry2) this).nodes.put(baseText, node);
		((HandlerRegistry2) this).onNodeCreated(node);
		return node;
	}

	/**
	 * Each alias listed in the node's tags is dropped from the alias map before onNodeRemoved
	 * runs.
	 */
	public final void removeNode(DecoratedText node) {
		((HandlerRegistry2) this).nodes.remove(node.baseText);
		Iterator iterator = node.tags.iterator();
		while (iterator.hasNext()) {
			String alias = ((String) iterator.next());
			((HandlerRegistry2) this).aliases.remove(alias);
		}
		((HandlerRegistry2) this).onNodeRemoved(node);
	}

	public void onUnregistered(String name) {
	}

	public void onNodeRemoved(DecoratedText node) {
	}

	/**
	 * Collects this registration's ObservableInt from every key's map, sorted by
	 * ObservableInt.COMPARATOR. Each call returns a new list.
	 */
	public final Collection<ObservableInt> collectBindings(ConfigEntry4 handler) {
		List<ObservableInt> result = new ArrayList<ObservableInt>();
		Iterator iterator = ((HandlerRegistry2) this).bindings.values().iterator();
		while (iterator.hasNext()) {
			Map binding = ((Map) iterator.next());
			ObservableInt match = (ObservableInt) binding.get(handler);
			if (match != null) {
				result.add(match);
			}
		}
		Collections.sort(result, ObservableInt.COMPARATOR);
		return result;
	}

	/**
	 * slots has exactly three entries, matching nameOfSlot indices 0 to 2.
	 */
	public HandlerRegistry2() {
		((HandlerRegistry2) this).listenersByType = new HashMap<ChannelKey, List<ConfigEntry4>>();
		((HandlerRegistry2) this).bindings = new HashMap<String, Map<ConfigEntry4, ObservableInt>>();
		((HandlerRegistry2) this).slots = new ConfigEntry4[3];
		((HandlerRegistry2) this).registrations = new HashMap<String, ConfigEntry4>();
		((HandlerRegistry2) this).nodes = new HashMap<String, DecoratedText>();
		((HandlerRegistry2) this).aliases = new HashMap<String, DecoratedText>();
	}

	public void onRegistrationRemoved(ConfigEntry4 reg) {
	}

	private Map aliases;
	private Map listenersByType;
	/**
	 * Key to (registration to ObservableInt), filled by bindAlias.
	 */
	public Map bindings;
	public ConfigEntry4[] slots;
	private RegistryContext context;

	/**
	 * Case-insensitive inverse of nameOfSlot: the three slot names give 0, 1 and 2, and anything
	 * else gives -1.
	 */
	public static int channelIdOf(String name) {
		return name.equalsIgnoreCase(LiteralStrings.literals[588]) ? 0 : (name.equalsIgnoreCase(LiteralStrings.literals[589]) ? 1 : (name.equalsIgnoreCase(LiteralStrings.literals[590]) ? 2 : -1));
	}

	public final ConfigEntry4 getRegistration(String key) {
		return (ConfigEntry4) ((HandlerRegistry2) this).registrations.get(key);
	}

	public final Collection allRegistrations() {
		return ((HandlerRegistry2) this).registrations.values();
	}

	/**
	 * Live key set of bindings, that is, the keys passed to bindAlias.
	 */
	public final Collection aliasNames() {
		return ((HandlerRegistry2) this).bindings.keySet();
	}

	/**
	 * Returns null for any index outside 0 to 2.
	 */
	public static String nameOfSlot(int index) {
		switch (index) {
		case 0:
			return LiteralStrings.literals[588];
		case 1:
			return LiteralStrings.literals[589];
		case 2:
			return LiteralStrings.literals[590];
		}
		return null;
	}

	public void onRegistrationChanged(ConfigEntry4 reg) {
	}

	public final Collection nodeNames() {
		return ((HandlerRegistry2) this).nodes.keySet();
	}

	/**
	 * Returns false when no node has that base text. An alias already in use is first removed from
	 * its old node's tags, then pointed at the new node.
	 */
	public boolean addAlias(String alias, String baseText) {
		if (!((HandlerRegistry2) this).nodes.containsKey(baseText)) {
			return false;
		}
		DecoratedText node = ((HandlerRegistry2) this).getNode(baseText);
		if (((HandlerRegistry2) this).getAlias(alias) != null) {
			((HandlerRegistry2) this).removeAlias(alias);
		}
		((HandlerRegistry2) this).aliases.put(alias, node);
		node.tags.add(alias);
		return true;
	}

	/**
	 * Null is ignored. Otherwise the entry is cleared from the by-key map, every slot holding it,
	 * its handler list and each key's binding map before onRegistrationRemoved runs.
	 */
	public final void removeRegistration(ConfigEntry4 reg) {
		if (reg == null) {
			return;
		}
		if (((HandlerRegistry2) this).registrations.containsKey(reg.key)) {
			((HandlerRegistry2) this).registrations.remove(reg.key);
		}
		for (int i = 0; i < 3; ++i) {
			if (((HandlerRegistry2) this).slots[i] == reg) {
				((HandlerRegistry2) this).setSlot(i, null);
			}
		}
		List<ConfigEntry4> regs = (List<ConfigEntry4>) ((HandlerRegistry2) this).listenersByType.get(reg.handler);
		if (regs != null) {
			regs.remove(reg);
		}
		Iterator iterator = ((HandlerRegistry2) this).bindings.values().iterator();
		while (iterator.hasNext()) {
			Map bindingMap = ((Map) iterator.next());
			bindingMap.remove(reg);
		}
		((HandlerRegistry2) this).onRegistrationRemoved(reg);
	}
}
