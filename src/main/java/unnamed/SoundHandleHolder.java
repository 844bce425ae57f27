/*
 * Holds one private ActionHandler field; the class declares nothing else.
 */
package unnamed;

public final class SoundHandleHolder {
    private ActionHandler handle;
}
