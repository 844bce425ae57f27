/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sources = new HashMap<String, Source>();
    public float masterVolume = 1.0F;

    public HashMap<String, Source> getSources() {
        return sources;
    }
}
