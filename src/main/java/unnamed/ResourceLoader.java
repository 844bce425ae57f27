/*
 * Contract for a named resource source that checks and opens locations, lists its entries and
 * parses resources through a typed JSON reader.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Set;

public interface ResourceLoader {
	BufferedImage getImage();

	Resource findResource(TypedJsonReader reader, String name) throws java.io.IOException;

	InputStream openStream(ResourceLocation location);

	Set getEntries();

	String getName();

	boolean exists(ResourceLocation location);
}
