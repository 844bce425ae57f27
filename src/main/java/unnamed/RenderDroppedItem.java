package unnamed;

/**
 * Named only as the type of the unused fields TextureSet.signButton, ViewState.statusBar and
 * PotionDrinkingMonster.jumpHelper; nothing calls it, so it has no members.
 */
public final class RenderDroppedItem {
}
