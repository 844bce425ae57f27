/*
 * The constructor stores its first argument as handler, then sets path and namespace. loader is
 * not set here.
 */
package unnamed;

public final class LocatedResource {
	
	public String namespace;
	public Actor handler;
	public String path;
	
	private ResourceLoader loader;
	public LocatedResource(Actor namespace109,
			String path,
			String namespace) {
		handler = namespace109;
		this.path = path;
		this.namespace = namespace;
	}
}
