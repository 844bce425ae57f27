/*
 * Callback interface whose single method receives an ItemEvent to handle.
 */
package unnamed;

public interface ItemVisitor {
	void visit(ItemEvent event);
}
