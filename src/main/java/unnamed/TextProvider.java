/*
 * Supplies a piece of text paired with a source entity.
 */
package unnamed;

public interface TextProvider {

    String getText();

    Entity getSource();

}
