/*
 * Resolves a fixed set of classes by name when this class is first initialized, and files each
 * under one or two string keys drawn from the shared string tables. The static block fills two
 * hash maps, the first with sixteen classes and the second with two. Each class is loaded through
 * loadClass and cached in its own static field. A class named under two keys is loaded on its
 * first put and reused on the second. A class that cannot be found stops initialization with an
 * unchecked error.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClassLookup {

	/**
	 * Per-class caches: each is null until the static block first loads that class, then reused by
	 * any later put naming it.
	 */
	private static Class Launcher;
	private static Class ResourceStreamProvider;
	private static Class entityRenderMap;
	private static Class ConfigManager;
	private static Class serviceRegistryClass;
	private static Class signButton;
	private static Class ResourceEntry2;
	private static Class posY;
	private static Class SlotHolder5;
	private static Class ClientSettings;
	private static Class SessionTracker;
	private static Class finalizeButton;
	private static Class NamedIntArray;
	private static Class GameBootstrap;
	private static Class ServerSelectButton;

	private static Class InventoryPacket;
	private static Class LayerVisitor;
	private static Class StubRenderer;

	private static int constantOne;
	private static int constantThree;
	private static int constantFour;
	private static int constantFive;	
	private static int unusedZero = 0;

	private static char percentSign;

	private static Map classesByName;
	private static Map classesByKey;
	
	private ServiceRegistry2 DataStore;
	private StructurePiece3 screenTitle;

	private InstanceHolder RemoteDataLoader;
	private ResourceLoader2 green;
	private AttachedComponent attachedComponent;

	static {
		constantOne = 1;
		constantFour = 4;
		constantThree = 3;
		constantFive = 5;
		percentSign = '%';

		Map map;

		map = new HashMap(17);
		// ConfigManager is still null here, so this put loads it; the next put finds it set and
		// stores the same Class under a second key.
		map.put(CommonStrings.literals[506], ConfigManager != null ? ConfigManager : (ConfigManager = loadClass(ElementStrings.strings[1008])));
		map.put(ModeStrings.strings[945], ConfigManager != null ? ConfigManager : (ConfigManager = loadClass(ElementStrings.strings[1008])));
		map.put(ApiStrings.strings[265], serviceRegistryClass != null ? serviceRegistryClass : (serviceRegistryClass = loadClass(ElementStrings.strings[1009])));
		map.put(ConstantKeys.stringTable[557], serviceRegistryClass != null ? serviceRegistryClass : (serviceRegistryClass = loadClass(ElementStrings.strings[1009])));
		map.put(AttributeStrings.strings[282], Launcher != null ? Launcher : (Launcher = loadClass(ElementStrings.strings[1010])));
		map.put(LocalizedStrings.strings[495], Launcher != null ? Launcher : (Launcher = loadClass(ElementStrings.strings[1010])));
		map.put(CommonStrings.literals[726], ResourceStreamProvider != null ? ResourceStreamProvider : (ResourceStreamProvider = loadClass(ElementStrings.strings[1011])));
		map.put(LocalizedStrings.strings[390], ResourceStreamProvider != null ? ResourceStreamProvider : (ResourceStreamProvider = loadClass(ElementStrings.strings[1011])));

		// Only ServerSelectButton, posY and LayerVisitor are put under a single key.
		map.put(FallbackStrings.stringTable[269], ServerSelectButton != null ? ServerSelectButton : (ServerSelectButton = loadClass(ElementStrings.strings[1012])));
		map.put(ApiStrings.strings[261], signButton != null ? signButton : (signButton = loadClass(ElementStrings.strings[1013])));
		map.put(ConstantKeys.stringTable[558], signButton != null ? signButton : (signButton = loadClass(ElementStrings.strings[1013])));
		map.put(FallbackStrings.stringTable[270], ResourceEntry2 != null ? ResourceEntry2 : (ResourceEntry2 = loadClass(ElementStrings.strings[1014])));
		map.put(ConstantKeys.stringTable[600], ResourceEntry2 != null ? ResourceEntry2 : (ResourceEntry2 = loadClass(ElementStrings.strings[1014])));
		map.put(ElementStrings.strings[1015], posY != null ? posY : (posY = loadClass(ElementStrings.strings[1016])));
		map.put(ApiStrings.strings[273], SlotHolder5 != null ? SlotHolder5 : (SlotHolder5 = loadClass(ElementStrings.strings[1017])));
		map.put(FallbackStrings.stringTable[61], SlotHolder5 != null ? SlotHolder5 : (SlotHolder5 = loadClass(ElementStrings.strings[1017])));
		map.put(FallbackStrings.stringTable[272], ClientSettings != null ? ClientSettings : (ClientSettings = loadClass(ElementStrings.strings[1018])));
		map.put(LocalizedStrings.strings[147], ClientSettings != null ? ClientSettings : (ClientSettings = loadClass(ElementStrings.strings[1018])));
		map.put(ApiStrings.strings[58], SessionTracker != null ? SessionTracker : (SessionTracker = loadClass(ElementStrings.strings[1019])));
		map.put(ElementStrings.strings[1020], SessionTracker != null ? SessionTracker : (SessionTracker = loadClass(ElementStrings.strings[1019])));
		map.put(AttributeStrings.strings[832], finalizeButton != null ? finalizeButton : (finalizeButton = loadClass(ElementStrings.strings[1021])));
		map.put(ConstantKeys.stringTable[554], finalizeButton != null ? finalizeButton : (finalizeButton = loadClass(ElementStrings.strings[1021])));
		map.put(LocalizedStrings.strings[538], NamedIntArray != null ? NamedIntArray : (NamedIntArray = loadClass(ElementStrings.strings[1022])));
		map.put(AttributeStrings.strings[685], NamedIntArray != null ? NamedIntArray : (NamedIntArray = loadClass(ElementStrings.strings[1022])));
		map.put(LocalizedStrings.strings[439], GameBootstrap != null ? GameBootstrap : (GameBootstrap = loadClass(ElementStrings.strings[1023])));
		map.put(ErrorStrings.strings[0], GameBootstrap != null ? GameBootstrap : (GameBootstrap = loadClass(ElementStrings.strings[1023])));
		
		// These two classes take their names from ErrorStrings rather than ElementStrings, unlike
		// the entries above.
		map.put(CommonStrings.literals[265], entityRenderMap != null ? entityRenderMap : (entityRenderMap = loadClass(ErrorStrings.strings[1])));
		map.put(ErrorStrings.strings[2], entityRenderMap != null ? entityRenderMap : (entityRenderMap = loadClass(ErrorStrings.strings[1])));
		map.put(ErrorStrings.strings[3], LayerVisitor != null ? LayerVisitor : (LayerVisitor = loadClass(ErrorStrings.strings[4])));
		new ReadOnlyMap(map);
		
		// This map reuses the two keys that the first map ties to Launcher, here tied to
		// StubRenderer, so the same key resolves to a different class depending on the map.
		map = new HashMap(4);
		map.put(AttributeStrings.strings[282], StubRenderer != null ? StubRenderer : (StubRenderer = loadClass(ErrorStrings.strings[5])));
		map.put(LocalizedStrings.strings[495], StubRenderer != null ? StubRenderer : (StubRenderer = loadClass(ErrorStrings.strings[5])));
		map.put(AttributeStrings.strings[831], InventoryPacket != null ? InventoryPacket : (InventoryPacket = loadClass(ErrorStrings.strings[6])));
		map.put(ConstantKeys.stringTable[652], InventoryPacket != null ? InventoryPacket : (InventoryPacket = loadClass(ErrorStrings.strings[6])));
		new ReadOnlyMap(map);
	}

	/**
	 * Returns the Class for a fully qualified name via Class.forName, which also initializes it; a
	 * missing class becomes a NoClassDefFoundError carrying the original exception as its cause.
	 */
	private static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException ex) {
				// initCause returns Throwable, so this throw is caught by the outer handler below.
				throw new NoClassDefFoundError().initCause(ex);
			}
		} catch (Throwable t) {
			// Any throwable, including that error, leaves through rethrowUnchecked; the throw
			// keyword only tells the compiler this path never returns.
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * The cast to T is erased at run time, so the given throwable is thrown unchanged, while
	 * callers infer T as an unchecked type and need no throws clause.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
		throw (T) ex;
	}

}
