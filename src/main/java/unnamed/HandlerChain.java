/*
 * Passes an ItemEvent to each ItemVisitor in the public handlers Vector in order, and returns
 * description from toString when one is set.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class HandlerChain implements ItemVisitor {
	public Vector handlers;
	private Config filter;
	private String description;

	public String toString() {

		if (this.description != null) {

			return this.description;

		}

		return super.toString();
	}

	public void visit(ItemEvent option) {
		Enumeration handlerEnum = this.handlers.elements();

		// Checked before every handler, so a cancelled event reaches none and a cancelling handler
		// stops later ones.
		while (handlerEnum.hasMoreElements() && !option.isCancelled()) {
			invoke((ItemVisitor) handlerEnum.nextElement(), option);
		}

	}

	public void invoke(ItemVisitor handler, ItemEvent command) {
		handler.visit(command);
	}

}
