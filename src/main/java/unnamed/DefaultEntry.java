/*
 * A SoundSink subclass with several private references whose getChannels always reports zero
 * channels.
 */
package unnamed;

public final class DefaultEntry
extends SoundSink {
    private Entity entity;
    private EntryKind kind;
    private EntryMeta meta;
    private RangeSet ranges;
    private NamedRunnableThread thread;

    public final int getChannels() {
		return 0;
    }
}
