package unnamed;

/**
 * Whether a ConfigEntry is switched on, switched off or left to its default. toBundle stores ON
 * and OFF as true and false and leaves DEFAULT out.
 */
public enum Mode {
    ON,
    OFF,
    DEFAULT;

    /**
     * The mode as the server edit screen's cycle button names it (TextEditScreen): the translated
     * "on" and "off" the options use; DEFAULT, which has no text of its own here, by its name.
     */
    public final Labelled label = () -> this.getLabelText();

    private String getLabelText() {
        switch (this) {
        case ON:
            return UpdateInfo.translate(FallbackStrings.stringTable[429]);
        case OFF:
            return UpdateInfo.translate(CommonStrings.literals[17]);
        default:
            return this.name();
        }
    }
}
