/*
 * Holds a container and a worker delegate given at construction.
 */
package unnamed;

public final class BindingHolder {
	private Container owner;
	private Worker delegate;
	
	public BindingHolder(Container owner, Worker delegate)
	{
		this.owner = owner;
		this.delegate = delegate;
	}
}
