package unnamed;

/**
 * Named only as the type of the unused fields BlockEntityData.state, CapeSelector.stateHolder,
 * ItemSlotWidget2.slotLeft, LogContext.state, ModeButton.mapSettings, PieceKey.stateHolder,
 * RandomBoxPiece.anchor, ResourceConfig.green, StructureRoomPiece3.floorBlock; nothing calls it,
 * so it has no members.
 */
public final class StateHolder {
}
