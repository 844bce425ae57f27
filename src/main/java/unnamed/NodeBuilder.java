/*
 * Builds linked option nodes for an effect overlay through two constructors that share one helper,
 * which creates the tooltip and last nodes. The first constructor makes a root node and sets it as
 * the child of both helper nodes. The second makes a button node and a selected node and gates the
 * helper nodes on the button's content, leaving rootNode unset.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeBuilder {
    private StatusTextCallable parts;
    public StyleNode lastNode;
    private OrdinalSwitchMap stringCache;
    private StringValue context;
    public StyleNode rootNode;
    public StyleNode selectedNode;
    public StyleNode tooltipNode;
    public StyleNode buttonNode;
    private EffectHudOverlay screenRegistry;
    private GameDirectory dataMapping;
    private HttpRequest renderHelper;

    public NodeBuilder(EffectHudOverlay inst, String translationKey) {
        screenRegistry = inst;

        rootNode = new StyleNode(inst, ErrorStrings.strings[639] + translationKey + ErrorStrings.strings[640])
                .setValue(false, true);
        rootNode.defaults = NodeDefaults.DEFAULT_VALUE;

        // This call must follow the screenRegistry assignment, since the helper builds both nodes
        // against it. It must also precede setChild, which needs tooltipNode and lastNode to
        // exist.
        buildSubNodes(translationKey);

        tooltipNode.setChild(rootNode);
        lastNode.setChild(rootNode);
    }

    private void buildSubNodes(String translationKey) {
        tooltipNode = new StyleNode(screenRegistry, translationKey + ErrorStrings.strings[644])
                .setValue(ApiStrings.strings[251], true);
        tooltipNode.stringValues = new String[]{ApiStrings.strings[250], ApiStrings.strings[251]};
        tooltipNode.defaults = NodeDefaults.DEFAULT_PARENT;

        lastNode = new StyleNode(screenRegistry, translationKey + ErrorStrings.strings[645])
                .setValue(new ArrayList<>(), true);
        // The empty list is only the node's starting value, while its selectable values come from
        // the overlay's effectIds.
        lastNode.values = screenRegistry.effectIds;
        lastNode.defaults = NodeDefaults.DEFAULT_PARENT;

    }

    public NodeBuilder(EffectHudOverlay inst, String positionKey, Number x1, Number x2, Number y, String initialName) {
        screenRegistry = inst;
        buttonNode = new StyleNode(inst, ErrorStrings.strings[641] + positionKey)
                .setValue(LocalizedStrings.strings[517], true);
        buttonNode.stringValues = new String[]{LocalizedStrings.strings[517], ElementStrings.strings[648], ElementStrings.strings[649], ElementStrings.strings[650], ElementStrings.strings[651]};
        buttonNode.defaults = NodeDefaults.DEFAULT_VALUE;

        selectedNode = new StyleNode(inst, ErrorStrings.strings[642] + positionKey,
                LocalizedStrings.strings[465] + positionKey.toLowerCase() + ErrorStrings.strings[643])
                .setValue(x1, true)
                .setOffset(x2, y);
        selectedNode.caption = initialName;
        // active only while the button holds something other than its first value
        selectedNode.condition = () -> !buttonNode.content.equals(LocalizedStrings.strings[517]);
        selectedNode.defaults = NodeDefaults.DEFAULT_VALUE;

        buildSubNodes(positionKey);
        // Each lambda reads buttonNode.content at the moment it is evaluated, so later changes to
        // the button switch these nodes on or off without rebuilding them.
        tooltipNode.condition = () -> !buttonNode.content.equals(LocalizedStrings.strings[517]);

        lastNode.condition = () -> !buttonNode.content.equals(LocalizedStrings.strings[517]);
    }

}
