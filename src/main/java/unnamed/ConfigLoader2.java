/*
 * Holds a shared instance with its own random generator and an array made by splitting one stored
 * string on another, matched literally rather than as a regex.
 */
package unnamed;

import java.util.Random;
import java.util.regex.Pattern;

public final class ConfigLoader2 {
    public static ConfigLoader2 instance = new ConfigLoader2();
    public String[] parts;
    private ArchiveCleaner archiveCleaner;
    public Random random;
    private FeedFetcher feedFetcher;
    
    public ConfigLoader2() {
        random = new Random();
        parts = ConstantKeys.instance[867].split(Pattern.quote(LocalizedStrings.instance[123]));
    }
}
