/*
 * Holds a public title string alongside two private references.
 */
package unnamed;

public final class ScreenState {
    private StateHelper helper;
    public String title;
    private TextureMap handler;
}
