/*
 * Pairs a response-handler node with its parent request, both set by the constructor and publicly
 * readable.
 */
package unnamed;

public final class NodeRef {
	private MessageLog path;
	private boolean visited;
	private CapeTypeMap capeTypeMap;
	private Point3i cache;

	public ResponseHandler node;

	public HttpRequest parent = null;

	public NodeRef(HttpRequest parent, ResponseHandler node) {
		this.node = null;

		this.parent = parent;
		this.node = node;
	}
}
