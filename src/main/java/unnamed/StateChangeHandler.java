/*
 * Packet listener that moves a connection to a new handler or state. onSlotSwap accepts only LOGIN
 * or STATUS and throws for anything else. It installs a LoginEncryptionHandler for one mapped case
 * and rejects the other with UnsupportedOperationException. handle copies a packet's payload into
 * the connection's state, and the other callbacks do nothing.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public final class StateChangeHandler implements PacketListener {
    private ClientCacheWorker owner;
    private ResourceHolder holder;
    private ConnectionHandler connection;
    
    public StateChangeHandler(final ClientCacheWorker owner, final ConnectionHandler connection) {
        this.owner = owner;
        this.connection = connection;
    }
    
    @Override
    public final void onSlotSwap(final ConnectionState2 oldState, final ConnectionState2 newState) {
        // When the check fails, validState throws IllegalStateException with a message built from
        // the string table plus the state.
        Validate.validState(newState == ConnectionState2.LOGIN || newState == ConnectionState2.STATUS, ConstantStrings.strings[865] + newState, new Object[0]);
        // The case numbers come from the ordinal lookup table, not directly from the enum
        // ordinals.
        switch (ConnectionStateSwitchMap.ordinals[newState.ordinal()]) {
            case 1: {
                this.connection.setPacketListener(new LoginEncryptionHandler(this.owner, this.connection));
                break;
            }
            case 2: {
                throw new UnsupportedOperationException(ConstantStrings.strings[866]);
            }
        }
    }
    
    @Override
    public final void onItemChanged(final ArgumentNode argumentNode) {
    }
    
    @Override
    public final void onChanged() {
    }
    
    @Override
    public final void handle(final ClassReferenceTag classReferenceTag) {
        final ConnectionHandler connection = this.connection;
        final ClassReferenceTag tag = classReferenceTag;
        // Sets the state from the payload without checking its value.
        connection.setState(classReferenceTag.payload);
    }
}
