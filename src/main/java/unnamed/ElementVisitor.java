/*
 * Declares a visitor over decoded elements: an implementer gets one visit overload per concrete
 * element type, two handlePacket methods for IntValueTag and PlayerInfo, and a visitEnd callback
 * with no argument. Because it extends PacketHandler, one implementing object meets both
 * contracts. Java picks among these overloads at compile time from the argument's declared type.
 */
package unnamed;

/**
 * None of these methods has a body, so every implementing class must define every one of them.
 * Adding an element type means adding an overload here and implementing it in each of those
 * classes.
 */
public interface ElementVisitor extends PacketHandler {
    /**
     * Java picks the overload from the argument's compile-time type, not from the runtime class of
     * the object passed in.
     */
    public void visit(Tween element);

    public void visit(DeflatedChunks element);

    public void visit(PositionPacket2 element);

    public void visit(TileDataPacket element);

    public void visit(SlotUpdatePacket element);

    public void visit(PackedStringList element);

    public void visit(TileEntityPacket element);

    public void visit(PropertyPacket element);

    public void visit(SizedPayload element);

    public void visit(BytePacket element);

    public void visit(CoordinatePacket element);

    public void visit(SlotTag element);

    public void visit(TaskEvent element);

    public void visit(IntArrayTag element);

    public void visit(EntityTeleportPacket element);

    public void visit(PositionTag element);

    public void visit(ServerEntryPacket element);

    public void visit(SerializableEntry element);

    public void visit(ChunkSectionPacket element);

    public void visit(StackSnapshot element);

    public void visit(ChunkSnapshot element);

    public void visit(ItemStackPacket element);

    public void visit(DualBytePacket element);

    public void visit(TileEntityFactory element);

    public void visit(ChunkDataEntry element);

    public void visit(CompressedChunk element);

    /**
     * This is the only member here that takes no element, so it carries no element data to the
     * implementer.
     */
    public void visitEnd();

    public void visit(PlayerSnapshot element);

    public void visit(LongPairPacket element);

    public void visit(PlayerEntryList element);

    public void visit(IndexedPacket element);

    public void visit(SignUpdatePacket element);

    public void visit(FlagsPacket element);

    public void visit(PlayerMovePacket element);

    public void visit(EntityPositionPacket element);

    public void visit(BlockEntityUpdate element);

    public void visit(VelocityPacket element);

    public void visit(EntityUpdatePacket element);

    public void visit(NamedPacket element);

    public void visit(NamedByteArrayTag element);

    public void visit(SizedCoordinate element);

    public void visit(ExtendedByteTag element);

    public void visit(BoxDefinitionPacket element);

    public void visit(StatePacket element);

    public void visit(IntVecPacket element);

    public void visit(StringArrayTag element);

    public void visit(ScrollableList3 element);

    public void visit(ThreeByteTag element);

    public void visit(ParamsPacket element);

    public void visit(EntityTileData element);

    public void visit(CompressedPointSet element);

    public void visit(KeyIntMap element);

    public void visit(RenderSwitchMap element);

    public void visit(RegionEnterEvent element);

    public void visit(ResourceEntry2 element);

    public void visit(DataPacket element);

    public void visit(StringTable2 element);

    public void visit(MapDecorationTag element);

    public void visit(ValueHolder3 element);

    public void visit(TypedWeightedItem element);

    public void visit(DisconnectPacket element);

    public void visit(ChunkIndexEntry element);

    /**
     * These two types are accepted under the name handlePacket, not visit, so code that dispatches
     * them must call this method name.
     */
    public void handlePacket(IntValueTag element);

    /**
     * This overload is the second handlePacket method, and like the one above it takes a single
     * element argument.
     */
    public void handlePacket(PlayerInfo element);

    public void visit(AnimationPacket element);

    public void visit(RespawnPacket element);

    public void visit(AttachEntityPacket element);

    public void visit(SignEditorPacket element);

    public void visit(EntityStatusPacket element);

    public void visit(MobSpawnPacket element);

    public void visit(TeleportEntityPacket element);

    public void visit(EquipmentPacket element);

    /**
     * Every visit overload in this interface follows the same single-argument shape and returns
     * nothing.
     */
    public void visit(MapDataPacket element);
}
