package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public final class AudioRegistry extends AbstractSource {
    private HandlerGroup owner;
    private static AudioRegistry instance = null;
    private Hashtable handlers = new Hashtable();
    private Angles defaultHandler;

    public static synchronized AudioRegistry getInstance() {
        if (instance == null) {
            AudioRegistry registry = new AudioRegistry();
            instance = registry;
            AudioDeviceHolder h = new AudioDeviceHolder();
            registry.handlers.put(h.getClass(), h);
        }
        return instance;
    }

    private AbstractSource[] snapshotHandlers() {
        synchronized (this.handlers) {
            int size = this.handlers.size();
            if (size == 0) {
                return null;
            }
            AbstractSource[] handlers = new AbstractSource[size];
            int i = 0;
            Enumeration e = this.handlers.elements();
            while (e.hasMoreElements()) {
                AbstractSource s = (AbstractSource) e.nextElement();
                handlers[i++] = s;
            }
            return handlers;
        }
    }

    @Override
    public final SampleSource load() throws WrappedException2 {
        SampleSource waveSource;
        AbstractSource[] handlers = snapshotHandlers();
        if (handlers == null) {
            throw new WrappedException2(this + StringConstants2.stringTable[502]);
        }
        WrappedException2 wrappedException = null;
        waveSource = null;
        for (int i = 0; waveSource == null && i < handlers.length; i++) {
            try {
                waveSource = handlers[i].load();
            } catch (WrappedException2 e) {
                wrappedException = e;
            }
        }
        if (waveSource == null && wrappedException != null) {
            throw new WrappedException2(StringConstants2.stringTable[503], wrappedException);
        }
        return waveSource;
    }
}
