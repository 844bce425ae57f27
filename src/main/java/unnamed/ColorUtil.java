package unnamed;

import java.awt.Color;

/**
 * Colour conversions for the overlay's colour settings.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * The colour of a packed ARGB value, alpha in the top byte.
     */
    public static Color fromInt(int argb) {
        return new Color(argb, true);
    }
}
