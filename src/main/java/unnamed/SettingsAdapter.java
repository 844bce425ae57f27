package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Converts a JsonNode (the style of a chat text) to and from the keys of a JSON object. The keys
 * are named after JsonNode's own fields.
 */
public final class SettingsAdapter implements JsonDeserializer, JsonSerializer {

    private static final String POWERED = "powered";
    private static final String ENABLED = "enabled";
    private static final String WATERLOGGED = "waterlogged";
    private static final String LIT = "lit";
    private static final String OPEN = "open";
    private static final String SHAPE = "shape";
    private static final String EXTRA = "extra";
    private static final String TILE_ENTITY = "tileEntity";
    private static final String ACTION = "action";
    private static final String VALUE = "value";

    /**
     * A non-object element gives null, and an object without any known key an empty node.
     */
    public final Object deserialize(final JsonElement element, final Type type, final JsonDeserializationContext context) {
        if (!element.isJsonObject()) {
            return null;
        }
        final JsonObject object = element.getAsJsonObject();
        final JsonNode node = new JsonNode();
        if (object.has(POWERED)) {
            node.setPowered(object.get(POWERED).getAsBoolean());
        }
        if (object.has(ENABLED)) {
            node.setEnabled(object.get(ENABLED).getAsBoolean());
        }
        if (object.has(WATERLOGGED)) {
            node.setWaterlogged(object.get(WATERLOGGED).getAsBoolean());
        }
        if (object.has(LIT)) {
            node.setLit(object.get(LIT).getAsBoolean());
        }
        if (object.has(OPEN)) {
            node.setOpen(object.get(OPEN).getAsBoolean());
        }
        if (object.has(SHAPE)) {
            node.setShape((ChatFormat) context.deserialize(object.get(SHAPE), ChatFormat.class));
        }
        // A click or hover value without both its action and its value is dropped.
        if (object.has(EXTRA) && object.get(EXTRA).isJsonObject()) {
            final JsonObject click = object.getAsJsonObject(EXTRA);
            final KeyNames action = click.has(ACTION) ? (KeyNames) context.deserialize(click.get(ACTION), KeyNames.class) : null;
            final String value = click.has(VALUE) ? click.get(VALUE).getAsString() : null;
            if (action != null && value != null) {
                node.setExtra(new PairKey(action, value));
            }
        }
        if (object.has(TILE_ENTITY) && object.get(TILE_ENTITY).isJsonObject()) {
            final JsonObject hover = object.getAsJsonObject(TILE_ENTITY);
            final ClipboardFlavors action = hover.has(ACTION) ? (ClipboardFlavors) context.deserialize(hover.get(ACTION), ClipboardFlavors.class) : null;
            final ArgumentNode value = hover.has(VALUE) ? (ArgumentNode) context.deserialize(hover.get(VALUE), ArgumentNode.class) : null;
            if (action != null && value != null) {
                node.setTileEntity(new PairKey2(action, value));
            }
        }
        return node;
    }

    /**
     * An empty node writes nothing, so it keeps resolving through its parent when read back.
     * Otherwise the resolved values are written, so the node reads back with the same style.
     */
    public final JsonElement serialize(final Object o, final Type type, final JsonSerializationContext context) {
        final JsonNode node = (JsonNode) o;
        final JsonObject object = new JsonObject();
        if (node.isEmpty()) {
            return object;
        }
        final JsonNode resolved = node.copy();
        object.addProperty(POWERED, resolved.isPowered());
        object.addProperty(ENABLED, resolved.isEnabled());
        object.addProperty(WATERLOGGED, resolved.isWaterlogged());
        // copy() moves lit into isOpen() and open into isExtra(), as the setters read them back.
        object.addProperty(LIT, resolved.isOpen());
        object.addProperty(OPEN, resolved.isExtra());
        if (resolved.getShape() != null) {
            object.add(SHAPE, context.serialize(resolved.getShape()));
        }
        final PairKey click = resolved.getExtra();
        if (click != null) {
            final JsonObject clickObject = new JsonObject();
            clickObject.add(ACTION, context.serialize(click.owner));
            clickObject.addProperty(VALUE, click.key);
            object.add(EXTRA, clickObject);
        }
        final PairKey2 hover = resolved.getTileEntity();
        if (hover != null) {
            final JsonObject hoverObject = new JsonObject();
            hoverObject.add(ACTION, context.serialize(hover.action));
            hoverObject.add(VALUE, context.serialize(hover.value));
            object.add(TILE_ENTITY, hoverObject);
        }
        return object;
    }
}
