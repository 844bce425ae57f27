/*
 * Accepts file names that end in one shared literal suffix, whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(LiteralStrings.literals[129]);
    }

    /**
     * The converter argument is not stored.
     */
    public ExtensionFilter(RegionConverter converter) {
    }
}
