/*
 * Passes the public slotHandler and slotCheck entities, with the given level, to each enchantment
 * handed to accept. The one-argument constructor ignores its argument.
 */
package unnamed;

public final class SlotHolder2 implements BlockAction {
    private SlotContainer3 slotContainer;
    public LivingEntity slotHandler;
    private MruFileManager slotIndexer;
    private DesertBiome slotSizeProvider;
    private DimensionProvider slotRule;
    private ResourceLocator2 slotEventBus;
    public Entity slotCheck;

    @Override
    public final void accept(Enchantment enchantment, int level) {
        enchantment.applyTo(slotHandler, slotCheck, level);
    }

    public SlotHolder2(Object ignored) {
        this();
    }

    SlotHolder2() {}
}
