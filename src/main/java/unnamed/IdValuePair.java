/*
 * Pairs an integer depth with a ResourceLocation, and caches the client's animation handler when
 * the class initialises.
 */
package unnamed;

public final class IdValuePair {
    public int depth;
    public ResourceLocation value;
    private LogFormatter formatter;
    public static AnimationHandler stack = GameClient.getInstance().handler;

    public IdValuePair(int depth, ResourceLocation value) {
        this.depth = depth;
        this.value = value;
    }
}
