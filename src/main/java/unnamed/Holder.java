/*
 * Holds a private ModelRegistry key and a HorizontalFacingBlock value.
 */
package unnamed;

public class Holder {

    private ModelRegistry key;
    private HorizontalFacingBlock value;

}
