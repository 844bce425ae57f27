package unnamed;

public final class TrackedComponent extends RegistryEntry3 {
	private BytePayloadPacket payload;
	private screenTitle screenTitle;
	private Angles angles;
	
	public TrackedComponent(String id, ArgumentNode argumentNode) {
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
	
	public TrackedComponent(String id, ArgumentNode argumentNode, ArtArchipelago artArchipelago) {
	    super(id, argumentNode, artArchipelago);
	}
}
