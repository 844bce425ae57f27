/*
 * An untyped ArrayList whose one-argument constructor ignores its argument and starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectList extends ArrayList {

	public ObjectList() {
	}
	
	public ObjectList(Object o) {
		this();
	}

}
