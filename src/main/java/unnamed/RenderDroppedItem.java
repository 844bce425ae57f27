package unnamed;

/**
 * Named only as the type of the unused fields StainedGlassPaneBlock.signButton, ViewState.statusBar and
 * PotionDrinkingMonster.jumpHelper; nothing calls it, so it has no members.
 */
public final class RenderDroppedItem {
}
