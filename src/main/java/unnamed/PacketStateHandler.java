/*
 * Handles the opening packet of a connection. Its payload either moves the connection to STATE_A
 * and login, or to STATE_B with a ListenerBinding. In the STATE_A path, only a kind of exactly 5
 * is let through to a LoginEncryptionHandler. A kind above or below 5 gets its own disconnect
 * message, which is sent to the peer before the connection is closed with the same NamedNode. Any
 * other payload throws. onSlotSwap likewise accepts only STATE_A or STATE_B as the new state.
 */
package unnamed;

public final class PacketStateHandler implements PacketListener
{
	public PacketStateHandler(final ClientCacheWorker _Now, final ConnectionHandler _Sin)
	{
		this.worker = _Now;
		this.connection = _Sin;
	}
	
	public final void handle(final ClassReferenceTag _Fixed)
	{
		NamedNode _So;
		
		// The case values come from the ConnectionStateSwitchMap table, not from raw ordinals. A
		// payload whose entry is neither 1 nor 2 reaches the throw.
		switch(ConnectionStateSwitchMap.ordinals[_Fixed.payload.ordinal()])
		{
			case 1:
				this.connection.setState(ConnectionState2.STATE_A);
				
				if(_Fixed.kind > 5)
				{
					this.connection.sendPacket(new ValueTag( ( _So = new NamedNode(LocalizedStrings.stringTable[344]) ) ) );
					
					this.connection.closeWith(_So);
					
					return;
				}
				
				if(_Fixed.kind < 5)
				{
					this.connection.sendPacket(new ValueTag( ( _So = new NamedNode(LocalizedStrings.stringTable[345]) ) ) );
					
					this.connection.closeWith( _So );
					
					return;
				}
				
				this.connection.setListener(  new LoginEncryptionHandler(this.worker, this.connection) );
				
				return;
			
			case 2:
				this.connection.setState(ConnectionState2.STATE_B);
				
				this.connection.setListener( new ListenerBinding(this.worker, this.connection) );
				
				return;
		}
		
		throw new UnsupportedOperationException(LocalizedStrings.stringTable[346] + _Fixed.payload);
	}
	
	public final void onChanged()
	{}
	
	public final void onItemChanged(final ArgumentNode _Then)
	{}
	
	/**
	 * The first state is not examined. Any other second state, including null, throws.
	 */
	public final void onSlotSwap( final ConnectionState2 _Support, final ConnectionState2 _In)
	{
		if ( _In == ConnectionState2.STATE_A || _In == ConnectionState2.STATE_B)
		{
			return;
		}
		
		throw new UnsupportedOperationException ( LocalizedStrings.stringTable[347] + _In);
	}
	
	private PlayerAbilities settings;
	private ClientCacheWorker worker;
	private ConnectionHandler connection;
	private FileResolver resolver;
}
