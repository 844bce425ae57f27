/*
 * Resource loader for two fixed namespaces. It looks a location up on the classpath first and
 * falls back to a map from location strings to files. openResourceStream builds a path from a
 * prefix, the namespace, a separator and the path. It tries ResourceLoader4 and then this class's
 * own resources. Failures, checked ones included, go through rethrow, so callers get the original
 * exception without a throws clause. The pack image comes from Angles bytes when present,
 * otherwise from a bundled resource.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ResourceLocator2 implements ResourceLoader {

    private PackIndex packIndex;

    private Angles imageChecker;

    private Map resourceMap;

    /**
     * getEntries returns this immutable set directly, so callers cannot add namespaces.
     */
    private static Set SUPPORTED_DOMAINS = ImmutableSet.of(ApiStrings.strings[151], ConstantKeys.stringTable[401]);

    @Override
    public final String getName() {
        return ApiStrings.strings[238];
    }

    public ResourceLocator2(Map map) {
        this.resourceMap = map;
    }

    @Override
    public final boolean exists(ResourceLocation location) {
        try (InputStream inputstream = openResourceStream(location)) {
            // The stream is opened only to test presence and closed by try-with-resources. The map
            // test checks only the key, while openStream also requires the mapped file to be a
            // regular file.
            return inputstream != null || this.resourceMap.containsKey(location.toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final InputStream openStream(ResourceLocation location) {
        try {
            InputStream inputstream = openResourceStream(location);
            if (inputstream != null) {
                return inputstream;
            }

            // Keys are location.toString(), so the map must be filled with that same string form.
            File file1 = (File) this.resourceMap.get(location.toString());

            if (file1 != null && file1.isFile()) {
                return new FileInputStream(file1);
            }

            // Reached when neither the classpath nor the map gives a readable file; the exception
            // leaves through rethrow.
            throw new FileNotFoundException(location.path);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Set getEntries() {
        return SUPPORTED_DOMAINS;
    }

    @Override
    public final BufferedImage getImage() {
        try {
            if (Angles.hasBytes(ApiStrings.strings[185])) {
                return ImageIO.read(new ByteArrayInputStream(Angles.loadBytes(ApiStrings.strings[185])));
            }
            // The fallback path is the separator plus the path of a ResourceLocation built from
            // the same string used as the Angles key.
            try (InputStream inputstream = ResourceLocator2.class.getResourceAsStream(LocalizedStrings.strings[145] + new ResourceLocation(ApiStrings.strings[185]).path)) {
                return ImageIO.read(inputstream);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static InputStream openResourceStream(ResourceLocation location) {
        InputStream inputstream = ResourceLoader4.getResourceStream(ConstantKeys.stringTable[400] + location.namespace + LocalizedStrings.strings[145] + location.path);

        if (inputstream != null) {
            return inputstream;
        } else {
            // Same path, now resolved through this class's own resource lookup.
            inputstream = ResourceLocator2.class.getResourceAsStream(ConstantKeys.stringTable[400] + location.namespace + LocalizedStrings.strings[145] + location.path);
            return inputstream;
        }
    }

    @Override
    public final Resource findResource(TypedJsonReader reader, String name) {
        try {
            // A missing key gives a null File, and FileInputStream then throws
            // NullPointerException. That exception is a RuntimeException, so the method returns
            // null, as it does for a missing file.
            return ResourcePack.createEntry(reader, new FileInputStream((File) this.resourceMap.get(ApiStrings.strings[184])), name);
        } catch (RuntimeException | FileNotFoundException e) {
            return null;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
