/*
 * Builds a static lookup from property files that maps a subkey and index pair to a replacement
 * type. loadMappings clears the cache, parses the source's own mapping resource and then the files
 * that readEntries finds through reflection. It then publishes the combined result to entryCache.
 * remapIndex reads that cache and returns the subkey unchanged whenever nothing matches. When
 * loading has to wait for client data, loadMappings sets the initialized flag, and initialize
 * later re-runs the load with the active source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ResourceMappingLoader {
	/**
	 * Set only when loadMappings defers. initialize clears it before reloading, so a second
	 * deferral can set it again.
	 */
	private static boolean initialized;
	private EnumOrdinalMap classMapping;
	private StateMarker fieldMapping;
	private SlotRenderer methodMapping;
	private MruFileManager descriptorMapping;
	private EncryptedPacket constantMapping;
	private LookController remapTable;
	/**
	 * Rows are indexed by a child's index value. A null cache, an index outside the array or a
	 * null row all mean remapIndex returns the subkey unchanged.
	 */
	private static NodeBucket[][] entryCache = null;

	/**
	 * The file names come from a List fetched by reflection. Only elements of the expected class
	 * whose string field is non-null contribute. Without reflection support, or with a null list,
	 * no files are read. Each file is parsed into the same entries list after the source's own
	 * file, so its buckets sit later in each row.
	 */
	private static void readEntries(List<List<NodeBucket>> entries) {
        String[] locations;
        if (ReflectUtil.reflectionSupport.isSupported()) {
            Object populator = ReflectUtil.readField(ReflectUtil.fieldRef);
            List callResult = (List)ReflectUtil.callMethod(populator, ReflectUtil.methodRef);
            if (callResult == null) {
                locations = new String[]{};
            } else {
                ArrayList<String> strings = new ArrayList<String>();
                for (Object populatorEntry : callResult) {
                    String str;
                    if ((ReflectUtil.classHandle.getTargetClass() == null ? false
                            : ReflectUtil.classHandle.getTargetClass().isInstance(populatorEntry))
                            && (str = ReflectUtil.readString(populatorEntry, ReflectUtil.stringField)) != null) {
                        strings.add(str);
                    }
                }
                locations = strings.toArray(new String[strings.size()]);
            }
        } else {
            locations = new String[]{};
        }
        for (String filename : locations) {
            try {
                ResourceLocation resource = new ResourceLocation(filename, CommonStrings.literals[412]);
                InputStream kv = ConfigFlags.openResource(resource);
                ResourceMappingLoader.parseProperties(kv, resource.toString(), entries);
                continue;
            }
            catch (IOException e) {
                continue;
            }
		}
	}

	/**
	 * Null rows, which addEntry inserts as padding, stay null in the resulting array.
	 */
	private static NodeBucket[][] toEntryArrays(List<List<NodeBucket>> entries) {
		NodeBucket[][] arrays = new NodeBucket[entries.size()][];
		for (int row = 0; row < arrays.length; ++row) {
			List<NodeBucket> dense = entries.get(row);
			if (dense == null) continue;
			arrays[row] = dense.toArray(new NodeBucket[dense.size()]);
		}
		return arrays;
	}

	public static void clearCache() {
		entryCache = null;
	}

	/**
	 * Scans the row for subkey in order and returns the type of the first bucket that has a child
	 * with index equal to subkey whose bits contain index, or whose bits are null. For example, if
	 * row 2 holds a bucket of type 5 with a child of index 2 and bits {0,3}, remapIndex(2,3)
	 * returns 5 and remapIndex(2,1) returns 2.
	 */
	public static int remapIndex(int subkey, int index) {
		if (entryCache == null) {
			return subkey;
		}
		if (subkey < 0 || subkey >= entryCache.length) {
			return subkey;
		}
		NodeBucket[] candidates = entryCache[subkey];
		if (candidates == null) {
			return subkey;
		}
		for (int i = 0; i < candidates.length; ++i) {
			NodeBucket candidate = candidates[i];
			boolean matched = false;
			for (int j = 0; j < candidate.children.length; ++j) {
				IndexedValue entry = candidate.children[j];
				if (subkey != entry.index) continue;
				// an entry without values matches any index
				if (entry.bits != null) {
					boolean found = false;
					for (int k = 0; k < entry.bits.length; ++k) {
						if (entry.bits[k] == index) {
							found = true;
							break;
						}
					}
					if (!found) continue;
				}
				matched = true;
				break;
			}
			if (!matched) continue;
			return candidate.type;
		}
		return subkey;
	}

	/**
	 * Does nothing unless an earlier loadMappings call deferred.
	 */
	public static void initialize() {
		if (!initialized) {
            return;
        }
		initialized = false;
		ResourceMappingLoader.loadMappings(SourceRegistry.activeSource);
	}

	public static void loadMappings(ResourcePack2 source) {
		// Clearing first means that a null source or an empty result leaves remapping off instead
		// of keeping older mappings.
		ResourceMappingLoader.clearCache();
		if (source != null) {
            String resource;
            // Defers loading when the reflective method is enabled but the client's dataEntries
            // are not yet present, and sets the flag so that initialize can retry.
            if (ReflectUtil.methodRef.isEnabled() && GameClient.getInstance().dataEntries == null) {
                ConfigFlags.logInfo(CommonStrings.literals[410]);
                initialized = true;
                return;
            }
            ArrayList<List<NodeBucket>> cacheEntries = new ArrayList<List<NodeBucket>>();
            InputStream kv = source.openStream(resource = CommonStrings.literals[411]);
            if (kv != null) {
                ResourceMappingLoader.parseProperties(kv, resource, cacheEntries);
            }
            ResourceMappingLoader.readEntries(cacheEntries);
            // The cache stays null when no file produced an entry.
            if (cacheEntries.size() > 0) {
                entryCache = ResourceMappingLoader.toEntryArrays(cacheEntries);
            }
		}
	}

	/**
	 * A key must start with the prefix and yield a non-negative number, which becomes the bucket's
	 * type. The value is parsed into filter entries. Keys that fail either check are logged and
	 * skipped. An IOException logs the location. The stream is closed in finally, and errors on
	 * close are ignored.
	 */
	private static void parseProperties(InputStream stream, String location, List<List<NodeBucket>> entries) {
        if (stream == null) {
            return;
        }
        try {
            PropertyMap props = new PropertyMap();
            props.load(stream);
            ConfigFlags.logInfo(CommonStrings.literals[413] + location);
            SelectionParser parser = new SelectionParser(CommonStrings.literals[414]);
            for (Object key : props.keySet()) {
                String value = props.getProperty((String)key);
                String prefix = CommonStrings.literals[415];
                int subkey = ((String)key).startsWith(prefix) ? ConfigFlags.parseIntOr(TextUtil.trim((String)key, prefix), -1) : -1;
                if (subkey < 0) {
                    ConfigFlags.logWarning(CommonStrings.literals[416] + key);
                    continue;
                }
                IndexedValue[] filter = parser.parseAll(value);
                if (filter == null || filter.length <= 0) {
                    ConfigFlags.logWarning(CommonStrings.literals[417] + (String)key + LocalizedStrings.strings[763] + value);
                    continue;
                }
                NodeBucket entry = new NodeBucket(subkey, filter);
                ResourceMappingLoader.addEntry(entries, entry);
            }
        }
        catch (IOException e) {
            ConfigFlags.logWarning(CommonStrings.literals[418] + location);
        }
        finally {
            try {
                stream.close();
            }
            catch (IOException e) {
            }
        }
	}

	/**
	 * Files a copy of the bucket once per distinct child index. Each copy keeps the type but holds
	 * only what childrenOfType returns for that index. The list is padded with null rows up to the
	 * index, so the get call stays in bounds. For example, a bucket of type 5 with children of
	 * indices 2 and 7 lands in rows 2 and 7.
	 */
	private static void addEntry(List<List<NodeBucket>> entries, NodeBucket entry) {
		HashSet<Integer> subkeys = new HashSet<Integer>();
		for (int i = 0; i < entry.children.length; ++i) {
			IndexedValue element = entry.children[i];
			subkeys.add(element.index);
		}
		int[] keys = ConfigFlags.unboxIntegers(subkeys.toArray(new Integer[subkeys.size()]));
		for (int subkey : keys) {
			while (subkey >= entries.size()) {
				entries.add(null);
			}
			List<NodeBucket> list = entries.get(subkey);
			if (list == null) {
				list = new ArrayList<NodeBucket>();
				entries.set(subkey, list);
			}
			NodeBucket child = new NodeBucket(entry.type, entry.childrenOfType(subkey));
			list.add(child);
		}
	}

}
