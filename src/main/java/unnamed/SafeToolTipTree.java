/*
 * A JTree whose tool-tip lookup swallows any exception and falls back to a pooled string.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

public final class SafeToolTipTree extends JTree {

	/**
	 * override it to avoid any exceptions
	 */
	public final String getToolTipText(MouseEvent event) {
		try {
			return super.getToolTipText(event);
		} catch (Exception e) {
		}
		return StringTable2.strings[29];
	}
}
