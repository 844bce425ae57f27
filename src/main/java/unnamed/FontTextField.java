/*
 * A Swing text field class whose static initializer builds plain and bold 12-point fonts from one
 * string-table name.
 */
package unnamed;

import java.awt.Font;

import javax.swing.JTextField;

public final class FontTextField extends JTextField {

	private static Font plainFont;
	private static Font boldFont;

	static {
		plainFont = new Font(LiteralStrings.literals[772], Font.PLAIN, 12);
		boldFont = new Font(LiteralStrings.literals[772], Font.BOLD, 12);
	}
}
