/*
 * Declares a ResourceHolder5 subtype that holds two private references and has no methods.
 */
package unnamed;

public final class AiConfig extends ResourceHolder5 {
    private ItemSlots context;
    private ClusterGenerator trigger;
}
