/*
 * Contract for a copyable state reporting completion, continuation and navigation.
 */
package unnamed;

public interface StateView
{
    boolean isDone();
    
    boolean canContinue();
    
    TypeRef getNavigation();
    
    StateView copy();
}
