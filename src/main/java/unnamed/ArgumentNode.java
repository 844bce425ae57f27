package unnamed;

import java.util.List;

/**
 * A node of chat text: its own text, a style context, and child nodes that follow it. Iterating
 * gives the node itself and then every child, depth first.
 */
public interface ArgumentNode extends Iterable {

    ArgumentNode setContext(JsonNode context);

    JsonNode getContext();

    default JsonNode getStyle() {
        return this.getContext();
    }

    ArgumentNode appendText(String text);

    ArgumentNode addChild(ArgumentNode child);

    List getChildren();

    /**
     * This node's own text, without the children's.
     */
    String getName();

    /**
     * The text of this node and all its children, without formatting codes.
     */
    String getText();

    /**
     * The text of this node and all its children, each part led by its style's formatting codes.
     */
    String describe();

    ArgumentNode copy();
}
