/*
 * Holds two menu buttons and the game client instance fetched at construction; frustum and pair
 * stay null here.
 */
package unnamed;

public final class ButtonPairHolder {
    private Frustum      frustum;
    private MenuButton   first;
    private MenuButton   second;
    private GameClient   client;
    private Pair         pair;
    
    public ButtonPairHolder(final MenuButton first, final MenuButton second) {
    	this.client = GameClient.getInstance();
        this.first = first;
        this.second = second;
    }
}
