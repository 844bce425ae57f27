/*
 * Callback interface with one visit method each for SignBlockEntity and StringPairTag3.
 */
package unnamed;

public interface Visitor3 {

    void visitTile(SignBlockEntity mCtx);

    void visitEntity(StringPairTag3 mCtx);

}
