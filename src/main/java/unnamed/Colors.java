package unnamed;

/**
 * The overlay's theme colours, as ARGB ints. The screens pick the first of each pair while the
 * dark theme is on and the second under the light theme.
 */
public final class Colors {
    // Accent: the selected row, the active value, the slider fill.
    private static final int ACCENT = 0xFF4280F4;

    // Panel backgrounds.
    public static final int darkPanel = 0xFF1E1E22;
    public static final int lightPanel = 0xFFF2F2F5;
    public static final int DARK_BACKGROUND = darkPanel;
    public static final int LIGHT_BACKGROUND = lightPanel;
    public static final int FADE_ENABLED = darkPanel;
    public static final int FADE = lightPanel;
    public static final int valueY = darkPanel;
    public static final int valueN = lightPanel;
    public static final int activeColor = darkPanel;
    public static final int inactiveColor = lightPanel;
    public static final int aggressive = darkPanel;
    public static final int valueV = lightPanel;

    // Buttons: face, face under the mouse, and the outline around a focused one.
    public static final int valueQ = 0xFF2A2A30;
    public static final int seedOffset = 0xFFE4E4EA;
    public static final int valueX = 0xFF36363E;
    public static final int valueZ = 0xFFD6D6DE;
    public static final int valueW = ACCENT;
    public static final int valueAB = ACCENT;
    public static final int HOVER_ENABLED = 0xFF36363E;
    public static final int HOVER = 0xFFD6D6DE;

    // Text.
    public static final int darkText = 0xFFE6E6E6;
    public static final int lightText = 0xFF1E1E1E;
    public static final int DARK_TEXT = darkText;
    public static final int LIGHT_TEXT = lightText;
    public static final int TEXT_ENABLED = darkText;
    public static final int TEXT = lightText;
    public static final int textColorOn = darkText;
    public static final int textColorOff = lightText;
    public static final int enabledTextColor = darkText;
    public static final int disabledTextColor = lightText;
    public static final int brightColor = darkText;
    public static final int darkColor = lightText;
    public static final int green = darkText;
    public static final int posY = lightText;
    public static final int valueAF = darkText;
    public static final int valueB = lightText;
    public static final int valueK = darkText;
    public static final int valueD = lightText;
    public static final int valueP = darkText;
    public static final int valueS = lightText;
    public static final int countColor = lightText;
    public static final int countHighlight = darkText;
    public static final int darkTitle = 0xFFFFFFFF;
    public static final int lightTitle = 0xFF000000;
    public static final int highlightColor = darkTitle;
    public static final int shadowColor = lightTitle;
    public static final int DARK_TEXT_HOVER = ACCENT;
    public static final int LIGHT_TEXT_HOVER = ACCENT;
    // Secondary text: hints and descriptions.
    public static final int hintColor = 0xFF9A9AA2;
    public static final int plainColor = 0xFF6E6E76;

    // Dividers, borders and underlines.
    public static final int darkDivider = 0xFF3A3A42;
    public static final int lightDivider = 0xFFD0D0D8;
    public static final int red = darkDivider;
    public static final int scale = lightDivider;
    public static final int lineColorOn = darkDivider;
    public static final int lineColorOff = lightDivider;
    public static final int enabledLineColor = darkDivider;
    public static final int disabledLineColor = lightDivider;
    public static final int valueU = darkDivider;
    public static final int valueF = lightDivider;
    public static final int valueM = darkDivider;
    public static final int valueR = lightDivider;
    public static final int dimColor = lightDivider;
}
