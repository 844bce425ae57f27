/*
 * Holds a private store and a name; neither is set here.
 */
package unnamed;

public final class ResourceHolder2
{
    private ActionHandler store;
    private String name;
    
    public ResourceHolder2() {
    }
}
