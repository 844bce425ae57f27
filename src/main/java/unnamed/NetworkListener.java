package unnamed;

/**
 * The server's side of a connection in login: the login start and the encryption response, with
 * the connection's tick, state changes and loss under the names its implementer gives them.
 */
public interface NetworkListener extends PacketHandler
{
    void tick();

    void validateTransition(final ConnectionState2 oldState, final ConnectionState2 newState);

    void logMessage(final ArgumentNode reason);

    void handleEncryptionResponse(final SettingsPacket packet);

    void handleSecretKey(final EncryptedPacket packet);

    @Override
    default void onChanged()
    {
        this.tick();
    }

    @Override
    default void onSlotSwap(final ConnectionState2 first, final ConnectionState2 second)
    {
        this.validateTransition(first, second);
    }

    @Override
    default void onItemChanged(final ArgumentNode source)
    {
        this.logMessage(source);
    }
}
