/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound;

import java.net.URL;

public class SoundSystem {
    protected Library soundLibrary = new Library();

    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            soundLibrary.getSources().put(sourcename, new Source(false, sourcename, url, toLoop, x, y, z));
        }
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            soundLibrary.getSources().put(sourcename, new Source(true, sourcename, url, toLoop, x, y, z));
        }
    }

    private Source source(String sourcename) {
        return soundLibrary == null ? null : soundLibrary.getSources().get(sourcename);
    }

    public void play(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.play();
                if (source.temporary && !source.playing()) {
                    removeSource(sourcename);
                }
            }
        }
    }

    public void stop(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.stop();
            }
        }
    }

    public boolean playing(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            return source != null && source.playing();
        }
    }

    public void removeSource(String sourcename) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (soundLibrary != null) {
                soundLibrary.getSources().remove(sourcename);
            }
        }
    }

    /** A temporary source is removed once it has played out. */
    public void setTemporary(String sourcename, boolean temporary) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.temporary = temporary;
            }
        }
    }

    public void setPitch(String sourcename, float pitch) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.pitch = pitch;
            }
        }
    }

    public void setVolume(String sourcename, float volume) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.volume = Math.max(0.0F, Math.min(1.0F, volume));
            }
        }
    }

    public void setPosition(String sourcename, float x, float y, float z) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            Source source = source(sourcename);
            if (source != null) {
                source.x = x;
                source.y = y;
                source.z = z;
            }
        }
    }

    public void setMasterVolume(float volume) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (soundLibrary != null) {
                soundLibrary.masterVolume = Math.max(0.0F, Math.min(1.0F, volume));
            }
        }
    }

    public float getMasterVolume() {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            return soundLibrary == null ? 0.0F : soundLibrary.masterVolume;
        }
    }

    public void cleanup() {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            soundLibrary = null;
        }
    }
}
