/*
 * Node subclass that declares only private fields, including faces, elements and a mirrored flag,
 * and no methods.
 */
package unnamed;

public final class ModelCube extends AbstractNode {
    private SlotContainer2 material;
    private Level origin;
    private TextInputScreen3 bounds2;
    private AbstractLabeledItem[] faces;
    private boolean mirrored;
    private WindowCloseListener3 texture;
    private Layout2[] elements;
}
