package unnamed;

import java.util.Properties;

/**
 * The key=value list a mapping file holds (ResourceMappingLoader reads one per resource).
 */
public final class PropertyMap extends Properties {
}
