package unnamed;

/**
 * The potion effects module as the inventory screen asks it (ModuleManager.chunkMap): whether the
 * module is on (aggressive) and, then, its switch for the effect list beside the inventory
 * (binding). The tree holds no effects module, so it stays off and the inventory follows
 * ClientSettings.node (ItemListOverlay.initWidgets).
 */
public final class EffectListSwitch {
    public boolean aggressive;
    public StyleNode binding;
}
