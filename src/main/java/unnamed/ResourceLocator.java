/*
 * Contract for a resource source: open a pack by location, list resources under a location, and
 * report the resource domains it serves.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Set;

public interface ResourceLocator {

    public abstract ResourceLoader3 openResourcePack(ResourceLocation resourcelocation) throws IOException;

    public abstract List listResources(ResourceLocation resourcelocation)
        throws FileNotFoundException;

    public abstract Set getResourceDomains();
}
