/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound;

import java.net.URL;

public class Source {
    public boolean preLoad;
    public final boolean streaming;
    public final String sourcename;
    public final URL url;
    public boolean toLoop;
    public float x, y, z;
    public float volume = 1.0F;
    public float pitch = 1.0F;
    public boolean temporary;
    private boolean playing;
    private boolean paused;

    public Source(boolean streaming, String sourcename, URL url, boolean toLoop, float x, float y, float z) {
        this.streaming = streaming;
        this.sourcename = sourcename;
        this.url = url;
        this.toLoop = toLoop;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Nothing is decoded, so a source that does not loop has played out as soon as it starts. */
    public void play() {
        playing = toLoop;
        paused = false;
    }

    public void stop() {
        playing = false;
        paused = false;
    }

    public boolean playing() {
        return playing;
    }

    public boolean paused() {
        return paused;
    }
}
