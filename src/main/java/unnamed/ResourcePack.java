/*
 * Base for a resource pack rooted at a file, where subclasses supply raw lookup by path through
 * openStream(String) and hasEntry(String). Resource locations are turned into a path string by one
 * shared format, so opening and existence checks resolve the same entry. JSON metadata is parsed
 * from a fixed entry and handed to a typed reader for the requested section. The pack image is
 * read from another fixed entry and scaled down when it is oversized.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ResourcePack implements ResourceLoader {
	public File root;
	private WrappedException zip;
	private static Logger logger = LogManager.getLogger();
	/**
	 * Largest allowed width and height of the pack image, in pixels.
	 */
	private static int maxSize = 64;
	private SpriteSource cache;
	private ClientCacheWorker metadata;

	@Override
	public final String getName() {
		return this.root.getName();
	}
	
	/**
	 * Parse failures reach the caller as JsonParseException. The reader is always closed before
	 * the typed read runs.
	 */
	// The same read, as the default pack (ResourceLocator2) calls it on its metadata file.
	public static Resource createEntry(TypedJsonReader reader, InputStream stream, String s) {
		return ResourcePack.parseTyped(reader, stream, s);
	}

	public static Resource parseTyped(TypedJsonReader reader, InputStream stream, String s) {
		BufferedReader bufferedReader = null;
		JsonObject asJsonObject = null;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
			// getAsJsonObject throws when the top-level value is not an object, and that exception
			// is wrapped like any other parse failure.
			asJsonObject = new JsonParser().parse(bufferedReader).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new JsonParseException(e);
		} finally {
			IOUtils.closeQuietly(bufferedReader);
		}
		// The section name s picks which part of the parsed object the typed reader returns.
		Resource readTyped = reader.readTyped(s, asJsonObject);
			return readTyped;
	}

	@Override
	public final BufferedImage getImage() {
		try {
			InputStream stream = this.openStream(ApiStrings.strings[185]);
			BufferedImage image;
			try {
				// The finally block closes the stream even if decoding throws.
				image = ImageIO.read(stream);
			} finally {
				IOUtils.closeQuietly(stream);
			}
			// ImageIO returns null when no registered reader can decode the data; that yields null
			// here, not the default image.
			if (image == null) {
				return null;
			}
			// Either dimension over the limit triggers a stretch to a 64x64 square, so a 128x64
			// image loses its aspect ratio.
			if (image.getWidth() > maxSize || image.getHeight() > maxSize) {
				logger.info(ApiStrings.strings[186] + image.getWidth() + ApiStrings.strings[187] + maxSize);
				// Type 2 is TYPE_INT_ARGB, which keeps transparency.
				BufferedImage resized = new BufferedImage(maxSize, maxSize, 2);
				Graphics graphics = resized.getGraphics();
				graphics.drawImage(image, 0, 0, maxSize, maxSize, null);
				graphics.dispose();
				return resized;
			}
			return image;
		} catch (IOException ex) {
			// An IOException falls back to the default pack's image.
			return ConfigFlags.getDefaultPack().getImage();
		}
	}

	public final void logWarning(String message) {
		// Logs the message together with this pack's root.
		ResourcePack.logger.warn(ApiStrings.strings[183], new Object[] { message, this.root });
	}

	public ResourcePack(File file) {
		this.root = file;
	}


	public abstract InputStream openStream(String s);

	/**
	 * Fills a format string with a constant plus the location's namespace and path.
	 */
	private static String describeLocation(ResourceLocation location) {
		String s = ApiStrings.strings[181];
		Object[] array = new Object[3];
		array[0] = ApiStrings.strings[182];
		array[1] = location.namespace;
		array[2] = location.path;
		String s2 = String.format(s, array);
		return s2;
	}

	@Override
	public final InputStream openStream(ResourceLocation location) {
		String s = describeLocation(location);
		InputStream open = this.openStream(s);
		return open;
	}

	public abstract boolean hasEntry(String s);

	@Override
	public final Resource findResource(TypedJsonReader reader, String s) {
		// The metadata entry is opened and parsed again on every call.
		InputStream openStream = this.openStream(ApiStrings.strings[184]);
		Resource resource = ResourcePack.parseTyped(reader, openStream, s);
		return resource;
	}

	@Override
	public final boolean exists(ResourceLocation location) {
		String s = describeLocation(location);
		boolean found = this.hasEntry(s);
		return found;
	}
}
