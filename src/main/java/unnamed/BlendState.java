/*
 * Holds one set of OpenGL blend settings (RGB and alpha source and destination factors, the blend
 * equation, and two flags) and builds it from a JSON object. fromJson reads up to five keys. It
 * maps equation text to GL14 constants and factor text, via parseFactor, to GL11 constants. It
 * tracks whether anything differs from the ONE/ZERO/FUNC_ADD default and picks one of three
 * constructors accordingly. equals and hashCode both cover all seven instance fields, so equal
 * settings hash alike.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public final class BlendState {
    public static BlendState cachedDefault = null;
    public int srcAlpha;
    public int dstRgb;
    public int dstAlpha;
    public int equation;
    public boolean enabled;
    public int srcRgb;
    public boolean useDefault;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlendState)) return false;

        BlendState state = (BlendState) other;
        // Compares every instance field; hashCode mixes exactly the same seven, which keeps the
        // two consistent.
        return this.equation == state.equation &&
                this.dstAlpha == state.dstAlpha &&
                this.dstRgb == state.dstRgb &&
                this.useDefault == state.useDefault &&
                this.enabled == state.enabled &&
                this.srcAlpha == state.srcAlpha &&
                this.srcRgb == state.srcRgb;
    }

    /**
     * Full constructor that the three shorter constructors all delegate to. enabled is true only
     * through the five-argument form, and useDefault only through the no-argument form.
     */
    public BlendState(boolean enabledState, boolean defaultState, int srcRgbValue, int dstRgbValue, int srcAlphaValue,
                      int dstAlphaValue, int equationValue) {
        this.enabled = enabledState;
        this.srcRgb = srcRgbValue;
        this.dstRgb = dstRgbValue;
        this.srcAlpha = srcAlphaValue;
        this.dstAlpha = dstAlphaValue;
        this.useDefault = defaultState;
        this.equation = equationValue;
    }

    /**
     * Null input yields the default state. Each key is read with getAsString only when
     * JsonUtils.hasBoolean accepts it; absent keys keep the ONE/ZERO/FUNC_ADD defaults set below.
     */
    public static BlendState fromJson(JsonObject json) {
        if (json == null) return new BlendState();
        int equationValue = GL14.GL_FUNC_ADD;
        boolean isDefault = true;
        // Set only when an alpha factor key is present, which decides between separate and shared
        // alpha factors at the end.
        boolean hasCustomValues = false;
        int srcRgbValue = GL11.GL_ONE;
        int dstRgbValue = GL11.GL_ZERO;
        int srcAlphaValue = GL11.GL_ONE;
        int dstAlphaValue = GL11.GL_ZERO;
        if (JsonUtils.hasBoolean(json, ErrorStrings.strings[740])) {
            JsonElement value = json.get(ErrorStrings.strings[740]);
            // The text is trimmed and lowercased before the comparisons. Text matching none of
            // them falls back to FUNC_ADD, which leaves isDefault untouched.
            String string = value.getAsString().trim().toLowerCase();
            if (string.equals(LiteralStrings.literals[201])) {
                equationValue = GL14.GL_FUNC_ADD;
            } else if (string.equals(ConstantStrings.strings[921])) {
                equationValue = GL14.GL_FUNC_SUBTRACT;
            } else if (string.equals(ErrorStrings.strings[745])) {
                equationValue = GL14.GL_FUNC_REVERSE_SUBTRACT;
            } else if (string.equals(ErrorStrings.strings[746])) {
                equationValue = GL14.GL_FUNC_REVERSE_SUBTRACT;
            } else if (string.equals(StringTable4.strings[839])) {
                equationValue = GL14.GL_MIN;
            } else if (string.equals(StringTable.strings[276])) {
                equationValue = GL14.GL_MAX;
            } else {
                equationValue = GL14.GL_FUNC_ADD;
            }
            if (equationValue != GL14.GL_FUNC_ADD) isDefault = false;
        }
        if (JsonUtils.hasBoolean(json, ErrorStrings.strings[741])) {
            JsonElement value = json.get(ErrorStrings.strings[741]);
            // parseFactor returns -1 for unrecognised text, and since -1 differs from ONE, that
            // also clears isDefault.
            srcRgbValue = parseFactor(value.getAsString());
            if (srcRgbValue != GL11.GL_ONE) isDefault = false;
        }
        if (JsonUtils.hasBoolean(json, ErrorStrings.strings[742])) {
            JsonElement value = json.get(ErrorStrings.strings[742]);
            dstRgbValue = parseFactor(value.getAsString());
            if (dstRgbValue != GL11.GL_ZERO) isDefault = false;
        }
        if (JsonUtils.hasBoolean(json, ErrorStrings.strings[743])) {
            JsonElement value = json.get(ErrorStrings.strings[743]);
            srcAlphaValue = parseFactor(value.getAsString());
            hasCustomValues = true;
            if (srcAlphaValue != GL11.GL_ONE) isDefault = false;
        }
        if (JsonUtils.hasBoolean(json, ErrorStrings.strings[744])) {
            JsonElement value = json.get(ErrorStrings.strings[744]);
            dstAlphaValue = parseFactor(value.getAsString());
            hasCustomValues = true;
            if (dstAlphaValue != GL11.GL_ZERO) isDefault = false;
        }
        // For example, a non-ONE srcRgb with no alpha keys returns the three-argument form, which
        // copies the RGB factors into alpha with enabled false. Adding either alpha key instead
        // returns the five-argument form with enabled true. Keys whose values all equal the
        // defaults still give the plain default state.
        if (isDefault) return new BlendState();
        else if (hasCustomValues) return new BlendState(srcRgbValue, dstRgbValue, srcAlphaValue, dstAlphaValue, equationValue);
        else return new BlendState(srcRgbValue, dstRgbValue, equationValue);
    }

    /**
     * Uses the same factors for RGB and alpha, with both flags false.
     */
    public BlendState(int srcFactor, int dstFactor, int equationValue) {
        this(false, false, srcFactor, dstFactor, srcFactor, dstFactor, equationValue);
    }

    /**
     * Keeps separate alpha factors; enabled is true and useDefault is false.
     */
    public BlendState(int srcRgbValue, int dstRgbValue, int srcAlphaValue, int dstAlphaValue, int equationValue) {
        this(true, false, srcRgbValue, dstRgbValue, srcAlphaValue, dstAlphaValue, equationValue);
    }

    /**
     * Normalises the text with trim, lowercase and four regex replacements taken from the string
     * tables. It then matches the text exactly against ten factor names and returns the matching
     * GL11 constant, or -1 when none match.
     */
    private static int parseFactor(String value) {
        value = value.trim().toLowerCase();
        value = value.replaceAll(StringTable2.strings[831], StringTable2.strings[29]);
        value = value.replaceAll(ErrorStrings.strings[747], LiteralStrings.literals[393]);
        value = value.replaceAll(ErrorStrings.strings[748], LiteralStrings.literals[266]);
        value = value.replaceAll(ErrorStrings.strings[749], StringTable2.strings[584]);

        if (value.equals(LiteralStrings.literals[266])) return GL11.GL_ZERO;
        if (value.equals(LiteralStrings.literals[393])) return GL11.GL_ONE;
        if (value.equals(ErrorStrings.strings[750])) return GL11.GL_SRC_COLOR;
        if (value.equals(ErrorStrings.strings[751])) return GL11.GL_ONE_MINUS_SRC_COLOR;
        if (value.equals(ErrorStrings.strings[752])) return GL11.GL_DST_COLOR;
        if (value.equals(ErrorStrings.strings[753])) return GL11.GL_ONE_MINUS_DST_COLOR;
        if (value.equals(ErrorStrings.strings[743])) return GL11.GL_SRC_ALPHA;
        if (value.equals(ErrorStrings.strings[754])) return GL11.GL_ONE_MINUS_SRC_ALPHA;
        if (value.equals(ErrorStrings.strings[744])) return GL11.GL_DST_ALPHA;
        if (value.equals(ErrorStrings.strings[755])) return GL11.GL_ONE_MINUS_DST_ALPHA;
        return -1;
    }

    /**
     * Default state: ONE source, ZERO destination, FUNC_ADD, useDefault true and enabled false,
     * the same values fromJson treats as unchanged.
     */
    public BlendState() {
        this(false, true, GL11.GL_ONE, GL11.GL_ZERO, GL11.GL_ONE, GL11.GL_ZERO, GL14.GL_FUNC_ADD);
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 mix over the fields equals checks; int arithmetic wraps silently on
        // overflow. For the default state, with GL_ONE = 1, GL_ZERO = 0 and GL_FUNC_ADD = 32774,
        // the steps are 1*31+1 = 32, then 992, 30752, 986086, 30568666, and finally 947628647
        // after adding useDefault's 1.
        int hashValue = (srcRgb * 31 + srcAlpha);
        hashValue = (hashValue * 31 + dstRgb);
        hashValue = (hashValue * 31 + dstAlpha);
        hashValue = (hashValue * 31 + equation);
        hashValue = (hashValue * 31 + (enabled ? 1 : 0));
        hashValue = (hashValue * 31 + (useDefault ? 1 : 0));
        return hashValue;
    }
}
