/*
 * Declares a single no-argument tick method for implementers to supply.
 */
package unnamed;

public abstract interface Tickable
{
  public abstract void tick();
}
