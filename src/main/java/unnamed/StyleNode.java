/*
 * Holds one configurable setting: its current value in content, along with its range, choices,
 * dependency and layout numbers. Each constructor registers the node at once, either in a
 * Widget2's children or in a given list. setValue stores the value, records or repacks it
 * depending on the launcher's selected entry, and then notifies onChange. The typed getters cast
 * content to the expected type, and getValueType classifies the node by the runtime class of
 * content. Setters return this so calls can be chained.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class StyleNode {
    public String label;
    public String name;
    public Consumer<Object> onChange;
    public String description;
    /**
     * Holds the minimum when set through setRange.
     */
    public Object key;
    /**
     * Holds the maximum when set through setRange.
     */
    public Object value;
    /**
     * The current value that every getter reads; setValue replaces it.
     */
    public Object content;
    private Object extra;
    public Object parentValue;
    /**
     * A boolean node that hasChild reads; setChild rejects any node of another type.
     */
    public StyleNode child;
    public BooleanSupplier condition;
    /**
     * Choices for an enum-like setting; getIndex and getValueType both read it.
     */
    public String[] stringValues;
    private String title;
    public Object[] values;
    /** Where the node's default comes from (set by NodeBuilder). */
    public NodeDefaults defaults;
    private Widget2 group;
    public boolean enabled;
    public String text;
    /**
     * When set, getColor animates the hue instead of returning content as stored.
     */
    public boolean flagged;
    public boolean rainbow;
    public int[] ints;
    public String caption;
    public String tag;
    public boolean hidden;
    private AbstractBreathingEntity handler;
    private SessionTracker binding;
    private AnimationState animation;
    private CommandWrapper valueType;
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;
    /**
     * posX and positionY are written by setOffset, while offsetX and offsetY are written by
     * setPosition.
     */
    public float posX;
    public float positionY;
    public int index;
    public boolean visible;
    public EntrySize size;
    private ComponentHolder2 holder;

    /** The same as setValue(object, true). */
    public final StyleNode setValue(Object object) {
        return this.setValue(object, true);
    }

    public final StyleNode setValue(Object object, boolean repack) {
        // Records into the group unless a launcher entry is selected and its text equals the table
        // string; in that case it may repack instead.
        if (Launcher.getInstance().selectedEntry == null || !Launcher.getInstance().selectedEntry.asString().equals(StringTable2.stringTable[760])) {
            if (this.group != null) {
                Widget2 boolSetting = this.group;
                // Appends on every call and keeps duplicates, so entries grows with each change.
                boolSetting.entries.add(object);
            }
        } else {
            if (repack) {
                Launcher.getInstance().refreshPack();
            }
        }
        // Assigned after the branch, so onChange runs with content already holding the new value.
        this.content = object;
        if (this.onChange != null) {
            this.onChange.accept(object);
        }
        return this;
    }

    public final int getInt() {
        // Unboxing throws NullPointerException on null content and ClassCastException if content
        // is not an Integer; the other typed getters behave the same way.
        return (Integer) this.content;
    }

    public final float getFloat() {
        return (Float) this.content;
    }

    /** getBoolean under the name HandlerRegistry reads its switch by. */
    public final boolean isReady() {
        return this.getBoolean();
    }

    public final boolean getBoolean() {
        return (Boolean) this.content;
    }

    /** The same as isEnabled, under the name the HUD and modules test their switches by. */
    public final boolean isActive() {
        return this.isEnabled();
    }

    /** The same as isEnabled, under the name the world renderer tests a switch by. */
    public final boolean isOn() {
        return this.isEnabled();
    }

    // Whether a boolean setting is on.
    public final boolean isEnabled() {
        return this.getBoolean();
    }

    // A time setting's value in seconds, whether it was stored as an Integer or a Float.
    public final float getTime() {
        // Reading through Number accepts both boxes, so an Integer 5 gives 5.0f and a Float 2.5f
        // gives 2.5f.
        return ((Number) this.content).floatValue();
    }

    // The position of the chosen value among stringValues, or -1 when it is none of them.
    public final int getIndex() {
        // Matching uses equals, so stringValues {"A","B"} with content "B" gives 1.
        return this.stringValues == null ? -1 : java.util.Arrays.asList(this.stringValues).indexOf(this.content);
    }

    public final String getString() {
        return (String) this.content;
    }

    public final StyleNode setKeyAndValue(Object key, Object value) {
        this.key = key;
        this.value = value;
        return this;
    }

    public final StyleNode setLabelAndName(String label, String name) {
        this.label = label;
        this.name = name;
        return this;
    }

    public final Object getValue() {
        return this.content;
    }

    @Override
    public final String toString() {
        // Arrays go through deepToString or toString, so their elements are printed rather than
        // their identities.
        return LangKeys.stringTable[372] + this.text + LangKeys.stringTable[373] + this.description + LangKeys.stringTable[374] + this.content + LangKeys.stringTable[375] + this.title + LangKeys.stringTable[376] + this.index + LangKeys.stringTable[377] + this.enabled + LangKeys.stringTable[378] + this.hidden + LangKeys.stringTable[379] + this.key + LangKeys.stringTable[380] + this.value + LangKeys.stringTable[381] + this.extra + LangKeys.stringTable[382] + this.parentValue + LangKeys.stringTable[383] + this.child + LangKeys.stringTable[384] + this.condition + LangKeys.stringTable[385] + Arrays.deepToString(this.stringValues) + LangKeys.stringTable[386] + Arrays.deepToString(this.values) + LangKeys.stringTable[387] + this.onChange + LangKeys.stringTable[388] + this.group + LangKeys.stringTable[389] + this.flagged + LangKeys.stringTable[390] + this.rainbow + StringTable2.stringTable[31] + Arrays.toString(this.ints) + LangKeys.stringTable[391] + this.caption + LangKeys.stringTable[392] + this.tag + LangKeys.stringTable[393] + this.label + LangKeys.stringTable[394] + this.name + LangKeys.stringTable[395] + this.scaleX + LangKeys.stringTable[396] + this.scaleY + LangKeys.stringTable[397] + this.offsetX + LangKeys.stringTable[398] + this.offsetY + LangKeys.stringTable[399] + this.posX + LangKeys.stringTable[400] + this.positionY + LangKeys.stringTable[401] + this.visible + StringTable2.stringTable[23];
    }

    public StyleNode(Widget2 boolSetting, String text, String description) {
        this(boolSetting, text);
        this.description = description;
    }

    public final int getColor() {

        if (this.flagged) {
            // Keep the stored alpha and cycle the hue over time
            int alpha = (((Integer) this.content)).intValue() >>> 24;
            // nanoTime divided by 1e10 advances by one per ten seconds, so the hue completes a
            // full cycle every ten seconds.
            float yOffset = (float) System.nanoTime() / 1.0E10f % 1.0f;
            if (this.rainbow) {
                // Milliseconds modulo 1000 make the hue complete a cycle every second. Because &
                // binds tighter than |, only the RGB bits of the HSB color are merged under the
                // stored alpha.
                return alpha << 24 | Color.HSBtoRGB((float) (System.currentTimeMillis() % 1000) / 1000.0f, 1.0f, 1.0f) & 0xFFFFFF;
            }
            return alpha << 24
                    | Color.HSBtoRGB(yOffset, 1.0f, 1.0f) & 16777215;
        } else {
            // A non-flagged color is returned exactly as stored, alpha included.
            return (Integer) this.content;
        }
    }

    public final ValueType getValueType() {
        // Checks are made in order: Boolean, then ArrayList only when values is non-empty, then
        // String, which becomes ENUM when stringValues is non-empty and STRING otherwise, then
        // Float, Double, String[] and Integer. Any other type, including an ArrayList with no
        // values, yields null. Null content throws NullPointerException.
        return content.getClass().isAssignableFrom(Boolean.class) ? ValueType.BOOLEAN : (content.getClass().isAssignableFrom(ArrayList.class) && values != null && values.length != 0) ? ValueType.LIST : (content.getClass().isAssignableFrom(String.class) ? ((stringValues != null && stringValues.length != 0) ? ValueType.ENUM : ValueType.STRING) : (content.getClass().isAssignableFrom(Float.class) ? ValueType.FLOAT : (content.getClass().isAssignableFrom(Double.class) ? ValueType.DOUBLE : (content.getClass().isAssignableFrom(String[].class) ? ValueType.ENUM : (content.getClass().isAssignableFrom(Integer.class) ? ValueType.INTEGER : null)))));
    }

    public final StyleNode setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        return this;
    }

    public StyleNode(Widget2 boolSetting, String text) {
        // Defaults are set before registration: scale 10, zero offsets and positions, and visible
        // true.
        this.description = StringTable2.stringTable[29];
        this.caption = StringTable2.stringTable[29];
        this.tag = StringTable2.stringTable[29];
        this.label = StringTable2.stringTable[29];
        this.name = StringTable2.stringTable[29];
        this.scaleX = 10.0f;
        this.scaleY = 10.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.posX = 0.0f;
        this.positionY = 0.0f;
        this.visible = true;
        this.group = boolSetting;
        // The node joins its group's children as soon as it is constructed.
        boolSetting.children.add(this);
        this.text = text;
    }

    public final StyleNode setIndex(int index) {
        this.index = index;
        // Setting an index also sets enabled to true.
        this.enabled = true;
        return this;
    }

    /** The same, for positions given as any number (NodeBuilder's). */
    public final StyleNode setOffset(Number offsetX, Number positionY) {
        // Converts through floatValue, so an Integer 3 becomes 3.0f before delegating.
        return this.setOffset(offsetX.floatValue(), positionY.floatValue());
    }

    public final StyleNode setOffset(float offsetX, float positionY) {
        this.posX = offsetX;
        this.positionY = positionY;
        return this;
    }

    public final StyleNode setPosition(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
        return this;
    }

    public final StyleNode setChild(StyleNode child) {
        // getValueType dereferences the child's content, so a child whose content is null throws
        // NullPointerException before this check is reached.
        if (child.getValueType() != ValueType.BOOLEAN) {
            throw new IllegalStateException(LangKeys.stringTable[371]);
        } else {
            this.child = child;
            return this;
        }
    }

    // The node is shown only while the boolean setting given is on.
    public final StyleNode dependsOn(StyleNode setting) {
        return this.setChild(setting);
    }

    // The lowest and highest value the setting takes.
    public final StyleNode setRange(Object min, Object max) {
        return this.setKeyAndValue(min, max);
    }

    public final boolean hasChild() {
        // Returns false when there is no child, or when the child's boolean is off.
        return this.child != null && this.child.getBoolean();
    }

    public StyleNode(List<StyleNode> settingList, String text, String description) {
        this(settingList, text);
        this.description = description;
    }

    public StyleNode(List<StyleNode> settingList, String text) {
        this.description = StringTable2.stringTable[29];
        this.caption = StringTable2.stringTable[29];
        this.tag = StringTable2.stringTable[29];
        this.label = StringTable2.stringTable[29];
        this.name = StringTable2.stringTable[29];
        this.scaleX = 10.0f;
        this.scaleY = 10.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.posX = 0.0f;
        this.positionY = 0.0f;
        this.visible = true;
        // Nodes built with a list have no group, so setValue never records entries for them.
        settingList.add(this);
        this.text = text;
    }
}
