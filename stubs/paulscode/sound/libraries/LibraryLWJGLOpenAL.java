/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound.libraries;

import paulscode.sound.Library;

/** The OpenAL output library: registered by its class, it opens no device here. */
public class LibraryLWJGLOpenAL extends Library {
}
