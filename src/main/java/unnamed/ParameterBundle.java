/*
 * Holds four private references, with no methods that read or set them.
 */
package unnamed;

public final class ParameterBundle {

    private BlockPos3 position;
    private SmoothDamper damper;
    private StatusCallable status;
    private ComparatorBlock fireBlock;
}
