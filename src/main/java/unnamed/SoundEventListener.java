/*
 * Declares two no-argument callbacks, onStart and onStop, for implementers to fill in.
 */
package unnamed;

public interface SoundEventListener {
	void onStart();

	void onStop();
}
