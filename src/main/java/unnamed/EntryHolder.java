/*
 * Groups a DebugInfoCallable, a RenderTarget and a ResourcePack4 in private fields.
 */
package unnamed;

public final class EntryHolder
{
	    private DebugInfoCallable first;
    private RenderTarget key;
    private ResourcePack4 pack;
}
