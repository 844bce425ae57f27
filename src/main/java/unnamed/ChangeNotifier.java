package unnamed;

import java.util.Observable;

/**
 * Notifies its observers of every chunk it handles.
 */
public final class ChangeNotifier extends Observable implements EventHandler {
	
	/**
	 * Marks this as changed and notifies all observers with the chunk.
	 */
	@Override
	public final void handle( Chunk chunk ) {
		// notifyObservers() does nothing unless the changed flag is set first.
		this.setChanged();
		this.notifyObservers( chunk );
	}
}
