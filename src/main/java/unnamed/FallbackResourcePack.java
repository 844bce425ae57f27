package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Set;

/**
 * Serves one resource domain from the classpath, the same way ResourceLocator2 finds its bundled
 * streams. It has no icon and no metadata of its own.
 */
public class FallbackResourcePack implements ResourceLoader {

    private String domain;

    public FallbackResourcePack(String domain) {
        this.domain = domain;
    }

    @Override
    public final String getName() {
        return this.domain;
    }

    @Override
    public final Set getEntries() {
        return ImmutableSet.of(this.domain);
    }

    @Override
    public final boolean exists(ResourceLocation location) {
        InputStream stream = ResourceLocator2.openResourceStream(location);

        if (stream == null) {
            return false;
        }

        try {
            stream.close();
        } catch (java.io.IOException e) {
            // The stream was only opened to test for the resource.
        }

        return true;
    }

    @Override
    public final InputStream openStream(ResourceLocation location) {
        InputStream stream = ResourceLocator2.openResourceStream(location);

        if (stream == null) {
            throw new IllegalStateException(new FileNotFoundException(location.path));
        }

        return stream;
    }

    @Override
    public final BufferedImage getImage() {
        return null;
    }

    @Override
    public final Resource findResource(TypedJsonReader reader, String name) {
        return null;
    }
}
