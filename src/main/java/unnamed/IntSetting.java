package unnamed;

/**
 * A number setting read as an int (HitboxSettings.stippleFactor): a node of the owning module.
 */
public final class IntSetting {
    public final StyleNode node;

    public IntSetting(Widget2 owner, String name, int value, int min, int max) {
        this.node = new StyleNode(owner, name).setValue(Integer.valueOf(value), true).setKeyAndValue(Integer.valueOf(min), Integer.valueOf(max));
    }

    public int getValue() {
        return this.node.getInt();
    }
}
