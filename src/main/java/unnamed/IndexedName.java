/*
 * Pairs a name with an integer index in public, mutable fields.
 */
package unnamed;

public class IndexedName {

	public String name;
	public int index;
	
	public IndexedName(String name, int index) {
		this.name = name;
		this.index = index;
	}
}
