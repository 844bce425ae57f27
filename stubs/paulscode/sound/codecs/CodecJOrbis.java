/*
 * Stand-in for the sound library paulscode.sound, which no registry serves: a sound device. It takes
 * the calls and keeps the state that its callers read back (which sources exist and play, volumes);
 * it plays nothing.
 */
package paulscode.sound.codecs;

/** The Ogg Vorbis codec: registered by its class, it decodes nothing here. */
public class CodecJOrbis {
}
