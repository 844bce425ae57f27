package unnamed;

/**
 * The server's handler of the packets a client sends while playing; each packet calls its own
 * method.
 */
public interface ByteMessageImpl extends PacketHandler
{
    void handlePacket(ContainerSlot packet);

    void handle(FacingPacket packet);

    /** Breaking a block: started, or finished by the client. */
    void handleDigging(DiggingPacket packet);

    /** The use key on a block, or with the held item in the air. */
    void handlePlacement(BlockPlacePacket packet);

    void handleItemSlot(ItemSlotPacket packet);

    /**
     * Every movement packet, whether it carries a position, a look, both or neither.
     */
    void handlePacket(BooleanTag packet);

    void visit(ShortTag packet);

    void visit(StringTag2 packet);

    void handle(SyncPacket packet);

    void visit(StateMessage packet);

    void visit(ShortTagEntry packet);

    void handlePacket(GridPoint packet);

    /**
     * Takes no packet: the window it names is not passed on.
     */
    void handleByteMessage();

    /**
     * The lines typed into a sign's editor.
     */
    void handleUpdateSign(UpdateSignPacket packet);

    /**
     * A request to respawn or to be sent the player's statistics.
     */
    void handleClientStatus(IndexedValueTag packet);

    /** The client started or stopped flying. */
    void handleAbilities(FlagsPacket packet);

    /** The client's settings: language, chat visibility and chat colours. */
    void handlePacket(StatusEntry packet);

    /** The client's keep-alive; the server sends no keep-alive of its own, so it only takes it. */
    void handleKeepAlive(PacketHandler2Update packet);

    /**
     * A channel's payload; the server reads no channel yet.
     */
    void handleCustomPayload(OutboundPacket packet);
}
