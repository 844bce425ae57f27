package unnamed;

public final class EntryBuilder extends RegistryEntry3 {
	private BytePayloadPacket payload;
	private screenTitle screenTitle;
	private Angles angles;
	
	public EntryBuilder(String id, ArgumentNode argumentNode) {
		super(id, argumentNode);
	}
	
	@Override
	public final RegistryEntry3 register() {
	    // After the parent registers it, the entry also joins EntryRegistry.dirtyEntries; returns
	    // itself for chaining.
	    super.register();
	    EntryRegistry.dirtyEntries.add(this);
	    return this;
	}
	
	public EntryBuilder(String id, ArgumentNode argumentNode, StringLookup lookup) {
	    super(id, argumentNode, lookup);
	}
}
