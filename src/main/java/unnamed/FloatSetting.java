package unnamed;

/**
 * A number setting read as a float (HitboxSettings.lineWidth): a node of the owning module.
 */
public final class FloatSetting {
    public final StyleNode node;

    public FloatSetting(Widget2 owner, String name, float value, float min, float max) {
        this.node = new StyleNode(owner, name).setValue(Float.valueOf(value), true).setRange(Float.valueOf(min), Float.valueOf(max));
    }

    public float getValue() {
        return this.node.getFloat();
    }
}
