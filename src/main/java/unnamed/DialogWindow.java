/*
 * AWT dialog that only forwards its owner frame and modality flag to Dialog.
 */
package unnamed;

import java.awt.Dialog;
import java.awt.Frame;

final public class DialogWindow extends Dialog
{

	public DialogWindow(Frame owner, boolean modal)
	{
		super(owner, modal);
	}

}
