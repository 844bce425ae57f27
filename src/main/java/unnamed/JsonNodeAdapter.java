/*
 * Converts ArgumentNode trees to and from JSON with one shared Gson instance, built once in the
 * static block. That instance routes the ArgumentNode hierarchy here, JsonNode context to
 * SettingsAdapter, and enums through a lowercase factory; parse and toJson are the entry points.
 * Reading recurses: a primitive becomes a NamedNode, an array becomes its first node with the rest
 * as children, and an object becomes a NamedNode or a FormattedText2, with optional children and
 * args. Writing walks the tree back, merging each node's context fields into its object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public final class JsonNodeAdapter implements JsonDeserializer, JsonSerializer{

    private static Gson gson;
    private EntityModelRenderer renderer;
    private AdapterConfig config;

    static {
        final GsonBuilder builder = new GsonBuilder();
        // Registering by type hierarchy routes subclasses such as NamedNode and FormattedText2
        // through this adapter too.
        builder.registerTypeHierarchyAdapter(ArgumentNode.class, (Object)new JsonNodeAdapter());
        builder.registerTypeHierarchyAdapter(JsonNode.class, (Object)new SettingsAdapter());
        builder.registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory());
        JsonNodeAdapter.gson = builder.create();
    }

    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        return this.parseNode(jsonElement, type, jsonDeserializationContext);
    }

    public static ArgumentNode parse(final String s) {
        return (ArgumentNode)JsonNodeAdapter.gson.fromJson(s, ArgumentNode.class);
    }

    private JsonElement toJsonElement(final ArgumentNode node, final JsonSerializationContext context) {
        // a bare named node without context or children is written as a plain string
        if (node instanceof NamedNode && node.getContext().isEmpty() && node.getChildren().isEmpty()) {
            return (JsonElement)new JsonPrimitive(((NamedNode)node).name);
        }
        final JsonObject object = new JsonObject();
        // Context fields are merged first, at the top level of the same object. A context key
        // matching the children, name or template key is therefore replaced by the later add.
        if (!node.getContext().isEmpty()) {
            mergeInto((JsonNode)node.getContext(), object, context);
        }
        if (!node.getChildren().isEmpty()) {
            final JsonArray array = new JsonArray();
            object.add(CommonStrings.literals[567],  array);
            final Iterator iterator = node.getChildren().iterator();
            while (iterator.hasNext()) {
                final ArgumentNode argumentNode = (ArgumentNode)iterator.next();
                array.add(this.toJsonElement(argumentNode, context));
            }
        }
        if (node instanceof NamedNode) {
            object.addProperty(CommonStrings.literals[564], ((NamedNode)node).name);
        }
        else {
            // A node that is neither a NamedNode nor a FormattedText2 is rejected with
            // IllegalArgumentException.
            if (!(node instanceof FormattedText2)) {
                throw new IllegalArgumentException(CommonStrings.literals[569] + (Object)node + CommonStrings.literals[570]);
            }
            final FormattedText2 text = (FormattedText2)node;
            object.addProperty(CommonStrings.literals[565], text.template);
            // Node args are written recursively. Any other arg, such as a plain string, becomes
            // its String.valueOf text, and an empty args array is omitted entirely.
            if (text.args != null && text.args.length > 0) {
                final JsonArray array2 = new JsonArray();
                object.add(CommonStrings.literals[566],  array2);
                for (final Object o : text.args) {
                    if (o instanceof ArgumentNode) {
                        final ArgumentNode argumentNode2 = (ArgumentNode)o;
                        array2.add(this.toJsonElement(argumentNode2, context));
                    }
                    else {
                        array2.add(new JsonPrimitive(String.valueOf(o)));
                    }
                }
            }
        }
        return (JsonElement)object;
    }

    public final JsonElement serialize(final Object o, final Type type, final JsonSerializationContext jsonSerializationContext) {
        return this.toJsonElement((ArgumentNode)o, jsonSerializationContext);
    }

    private ArgumentNode parseNode(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        // Any primitive is read through getAsString, so the number 5 becomes a NamedNode named
        // "5".
        if (jsonElement.isJsonPrimitive()) {
            return (ArgumentNode)new NamedNode(jsonElement.getAsString());
        }
        if (!jsonElement.isJsonObject()) {
            if (jsonElement.isJsonArray()) {
                // the first element becomes the root, the rest are attached as its children
                final JsonArray asJsonArray;
                final Iterator<JsonElement> iterator = (asJsonArray = jsonElement.getAsJsonArray()).iterator();
                ArgumentNode first=(ArgumentNode)null;
                while (iterator.hasNext()) {
                    final JsonElement jsonElement2;
                    final ArgumentNode node = this.parseNode(jsonElement2=iterator.next(), jsonElement2.getClass(), jsonDeserializationContext);
                    if(first==null)
                        first=node;
                    else
                        first.addChild(node);
                }
                // An empty array leaves first unset, so this returns null.
                return first;
            }
            // JsonNull and any other element that is neither an object nor an array is rejected.
            throw new JsonParseException(CommonStrings.literals[562] + (Object)jsonElement + CommonStrings.literals[563]);
        }
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        ArgumentNode argumentNode;
        // The name key takes priority: an object carrying both name and template becomes a
        // NamedNode, and the template is ignored.
        if (jsonObject.has(CommonStrings.literals[564])) {
            argumentNode = (ArgumentNode)new NamedNode(jsonObject.get(CommonStrings.literals[564]).getAsString());
        }
        else {
            if (!jsonObject.has(CommonStrings.literals[565])) {
                throw new JsonParseException(CommonStrings.literals[562] + (Object)jsonElement + CommonStrings.literals[563]);
            }
            final String asString = jsonObject.get(CommonStrings.literals[565]).getAsString();
            if (jsonObject.has(CommonStrings.literals[566])) {
                final JsonArray asJsonArray2;
                final Object[] array = new Object[(asJsonArray2 = jsonObject.getAsJsonArray(CommonStrings.literals[566])).size()];
                for (int i = 0; i < array.length; ++i) {
                    array[i] = this.parseNode(asJsonArray2.get(i), type, jsonDeserializationContext);
                    // A bare named node is unwrapped back to its string, which mirrors the writer.
                    // A plain string arg is written as a primitive, read back as a NamedNode, then
                    // restored to the same string here.
                    if (array[i] instanceof NamedNode && ((NamedNode)array[i]).getContext().isEmpty() && ((NamedNode)array[i]).children.isEmpty()) {
                        array[i] = ((NamedNode)array[i]).name;
                    }
                }
                argumentNode = (ArgumentNode)new FormattedText2(asString, array);
            }
            else {
                argumentNode = (ArgumentNode)new FormattedText2(asString);
            }
        }
        if (jsonObject.has(CommonStrings.literals[567])) {
            final JsonArray asJsonArray3;
            // An explicitly empty children array is a parse error, not the same as having no
            // children.
            if ((asJsonArray3 = jsonObject.getAsJsonArray(CommonStrings.literals[567])).size() <= 0) {
                throw new JsonParseException(CommonStrings.literals[568]);
            }
            for (int j = 0; j < asJsonArray3.size(); ++j) {
                argumentNode.addChild(this.parseNode(asJsonArray3.get(j), type, jsonDeserializationContext));
            }
        }
        // The whole object, including its name, template, args and children keys, is handed to the
        // context as JsonNode. Whatever that adapter keeps is what mergeInto writes back out.
        argumentNode.setContext((JsonNode)jsonDeserializationContext.deserialize(jsonElement, JsonNode.class));
        return argumentNode;
    }

    public static String toJson(final ArgumentNode argumentNode) {
        return JsonNodeAdapter.gson.toJson((Object)argumentNode);
    }

    /**
     * Only an object result is merged field by field; a context that serializes to anything else
     * adds nothing.
     */
    private static void mergeInto(final JsonNode jsonNode, final JsonObject ljsonObject, final JsonSerializationContext jsonSerializationContext) {
        final JsonElement serialize;
        if ((serialize = jsonSerializationContext.serialize((Object)jsonNode)).isJsonObject()) {
            for (final Map.Entry<String, JsonElement> entry : ((JsonObject)serialize).entrySet()) {
                ljsonObject.add(entry.getKey(), entry.getValue());
            }
        }
    }
}
