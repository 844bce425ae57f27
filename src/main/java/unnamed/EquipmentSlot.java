package unnamed;

/**
 * Named only as the type of the unused field XpLevelCostTable.slot; nothing calls it, so it has no
 * members.
 */
public final class EquipmentSlot {
}
