/*
 * Holds optional text-style settings (a shape, bold-like flags, two extra values) that inherit
 * from a parent node. Each getter returns the node's own value when set, or else asks the parent,
 * or the shared DEFAULT when there is no parent. Setters return this so calls can be chained. copy
 * flattens the resolved values into a node with no parent. duplicate clones the raw fields and
 * keeps the parent. equals, hashCode and describe all work on resolved values.
 */
package unnamed;

import java.util.Objects;

public class JsonNode {

    // Shared fallback for nodes without a parent.
    private static JsonNode DEFAULT = new EmptyBooleanTag();

    public JsonNode() {
    }

    @Override
    public String toString() {
        // Shows whether a parent exists and prints the node's own flags and shape, which may be
        // null, but the resolved extra and tile entity.
        return LocalizedStrings.strings[30] + (parent != null) +
                LocalizedStrings.strings[31] + shape +
                LocalizedStrings.strings[32] + powered +
                LocalizedStrings.strings[33] + enabled +
                LocalizedStrings.strings[34] + lit +
                LocalizedStrings.strings[35] + open +
                LocalizedStrings.strings[36] + getExtra() +
                LocalizedStrings.strings[37] + getTileEntity() +
                '}';
    }

    /**
     * A null value means unset, and the getter resolves it through the parent chain.
     */
    private Boolean powered;
    private Boolean enabled;
    private Boolean waterlogged;
    private Boolean lit;
    private Boolean open;
    private ChatFormat shape;
    private PairKey extra;
    private PairKey2 tileEntity;

    private JsonNode parent;

    // Unset values are looked up in the parent, or in the shared default.
    private JsonNode fallbackDefault() {
        return parent == null ? DEFAULT : parent;
    }

    public boolean isPowered() {
        return powered == null ? fallbackDefault().isPowered() : powered;
    }

    public boolean isEnabled() {
        return enabled == null ? fallbackDefault().isEnabled() : enabled;
    }

    public boolean isWaterlogged() {
        return waterlogged == null ? fallbackDefault().isWaterlogged() : waterlogged;
    }

    /**
     * Resolves the lit field, which setLit writes.
     */
    public boolean isOpen() {
        return lit == null ? fallbackDefault().isOpen() : lit;
    }

    /**
     * Resolves the open field, which setOpen writes.
     */
    public boolean isExtra() {
        return open == null ? fallbackDefault().isExtra() : open;
    }

    public ChatFormat getShape() {
        return shape == null ? fallbackDefault().getShape() : shape;
    }

    public PairKey getExtra() {
        return extra == null ? fallbackDefault().getExtra() : extra;
    }

    public PairKey2 getTileEntity() {
        return tileEntity == null ? fallbackDefault().getTileEntity() : tileEntity;
    }

    public JsonNode setPowered(Boolean powered) {
        this.powered = powered;
        return this;
    }

    public JsonNode setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public JsonNode setWaterlogged(Boolean waterlogged) {
        this.waterlogged = waterlogged;
        return this;
    }

    public JsonNode setShape(ChatFormat shape) {
        this.shape = shape;
        return this;
    }

    /**
     * Colour and shape share one field, so setting either replaces the other.
     */
    public JsonNode setColor(ChatFormat color) {
        return this.setShape(color);
    }

    public JsonNode setLit(Boolean lit) {
        this.lit = lit;
        return this;
    }

    public JsonNode setOpen(Boolean open) {
        this.open = open;
        return this;
    }

    public JsonNode setExtra(PairKey extra) {
        this.extra = extra;
        return this;
    }

    public JsonNode setTileEntity(PairKey2 tileEntity) {
        this.tileEntity = tileEntity;
        return this;
    }

    public JsonNode setParent(JsonNode parent) {
        this.parent = parent;
        return this;
    }

    /**
     * Every field gets the value resolved through the chain and the copy has no parent, so later
     * changes to this node's parents do not affect it. The lit field is filled from isOpen, which
     * reads lit, so each value keeps its place.
     */
    public JsonNode copy() {
        JsonNode json = new JsonNode();
        json.setPowered(isPowered());
        json.setEnabled(isEnabled());
        json.setWaterlogged(isWaterlogged());
        json.setLit(isOpen());
        json.setOpen(isExtra());
        json.setShape(getShape());
        json.setExtra(getExtra());
        json.setTileEntity(getTileEntity());
        return json;
    }

    /**
     * Looks only at this node's own fields; a node whose values all come from its parent still
     * counts as empty.
     */
    public final boolean isEmpty() {
        return powered == null && enabled == null && waterlogged == null &&
                lit == null && open == null && shape == null
                && extra == null && tileEntity == null;
    }

    /**
     * An empty node hands off to its parent, or to strings[29] at the root. Otherwise the shape
     * comes first and then the codes in fixed order, all from resolved values. For example, a
     * child that sets only powered=false, under a parent with shape RED and enabled=true, yields
     * RED followed by ITALIC.
     */
    public String describe() {
        if (isEmpty())
            return parent != null ? parent.describe() : LocalizedStrings.strings[29];
        StringBuilder sb = new StringBuilder();
        if (getShape() != null)
            sb.append(getShape());
        if (isPowered())
            sb.append(ChatFormat.BOLD);
        if (isEnabled())
            sb.append(ChatFormat.ITALIC);
        if (isOpen())
            sb.append(ChatFormat.UNDERLINE);
        if (isExtra())
            sb.append(ChatFormat.STRIKETHROUGH);
        if (isWaterlogged())
            sb.append(ChatFormat.OBFUSCATED);
        return sb.toString();
    }

    /**
     * Unlike copy, unset fields stay null and the parent link is kept, so the clone still
     * inherits.
     */
    public JsonNode duplicate() {

        JsonNode clone = new JsonNode();

        clone.powered = powered;
        clone.enabled = enabled;
        clone.waterlogged = waterlogged;
        clone.lit = lit;
        clone.open = open;
        clone.shape = shape;
        clone.extra = extra;
        clone.tileEntity = tileEntity;
        clone.parent = parent;

        return clone;
    }

    @Override
    public int hashCode() {
        // Built from the same resolved values that equals compares, so two nodes that are equal
        // get the same hash even when one stores a value itself and the other inherits it.
        int i = Objects.hashCode(getShape());
        i = 31 * i + Boolean.hashCode(isPowered());
        i = 31 * i + Boolean.hashCode(isEnabled());
        i = 31 * i + Boolean.hashCode(isOpen());
        i = 31 * i + Boolean.hashCode(isWaterlogged());
        i = 31 * i + Boolean.hashCode(isExtra());
        i = 31 * i + Objects.hashCode(getExtra());
        i = 31 * i + Objects.hashCode(getTileEntity());
        return i;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonNode)) return false;

        JsonNode that = (JsonNode) o;

        // Shape is compared by reference, while extra and tile entity use equals with null
        // handling.
        return isPowered() == that.isPowered() &&
                getShape() == that.getShape() &&
                isEnabled() == that.isEnabled() &&
                isExtra() == that.isExtra() &&
                isWaterlogged() == that.isWaterlogged() &&
                isOpen() == that.isOpen() &&
                (getExtra() != null ? getExtra().equals(that.getExtra()) : (that.getExtra() == null)) &&
                (getTileEntity() != null ? getTileEntity().equals(that.getTileEntity()) : (that.getTileEntity() == null));
    }

}
