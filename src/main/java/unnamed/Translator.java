package unnamed;

/**
 * The shader option tooltips' translated labels (TabCompletionHandler): the label before an
 * option's value.
 */
public final class Translator {
    /** No table slot holds this key; it is named after itself and translates as it stands. */
    private static final String VALUE_KEY = "Translator.valueLabel";

    public static String getValueLabel() {
        return UpdateInfo.translate(VALUE_KEY);
    }
}
