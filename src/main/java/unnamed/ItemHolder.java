/*
 * Task whose constructor passes BoundsSource.GameBootstrap to its base class.
 */
package unnamed;

public final class ItemHolder
  extends AbstractTask
{
  private FutureListeners slot;
  private MouseInputHandler container;
  
  public ItemHolder()
  {
    super(BoundsSource.GameBootstrap);
  }
}
