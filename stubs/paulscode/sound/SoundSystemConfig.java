/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundSystemConfig {
    public static final Object THREAD_SYNC = new Object();

    private static final List<Class> libraries = new ArrayList<Class>();
    private static final Map<String, Class> codecs = new HashMap<String, Class>();

    public static void addLibrary(Class library) throws SoundSystemException {
        if (library == null) {
            throw new SoundSystemException("Library class is null");
        }
        synchronized (THREAD_SYNC) {
            libraries.add(library);
        }
    }

    public static void setCodec(String extension, Class codec) throws SoundSystemException {
        if (extension == null || codec == null) {
            throw new SoundSystemException("Codec extension or class is null");
        }
        synchronized (THREAD_SYNC) {
            codecs.put(extension.toLowerCase(), codec);
        }
    }

    public static float getDefaultRolloff() {
        return 0.03F;
    }
}
