/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound;

public class SoundSystemException extends Exception {
    public SoundSystemException(String message) {
        super(message);
    }
}
