package unnamed;

/**
 * The labels of option values, as the profile option buttons size their names around them.
 */
public final class ValueLabels {
	/** The widest value label the buttons leave room for: the translated "off". */
	public static String getWidestLabel() {
		return UpdateInfo.translate(LiteralStrings.literals[17], new Object[0]);
	}
}
