/*
 * Visitor callback that receives a property as a name string and a value string.
 */
package unnamed;

public interface PropertyListener extends PropertyVisitor
{
	public void onProperty(String pn, String pv);
}
