/*
 * Selectable whose weight is reported as a float by getWeight.
 */
package unnamed;

public interface Weighted extends Selectable
{
	public abstract float getWeight();
}
