/*
 * Abstract base that pairs a BoundsSource, fixed at construction, with a replaceable ByteBuffer
 * and five public boolean flags. The interface getters expose the flags under other names:
 * isClamped reads dirty, isLoaded reads animated, isAnimated reads hidden and isBlurred reads
 * enabled, and closed has no getter here. equals and hashCode cover the same seven fields, so any
 * flag write or buffer change alters both. Subclasses supply render.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Holds a source, a byte buffer and a set of state flags.
 */
public abstract class AbstractBufferedState implements BufferSource {
	
	/**
	 * @return dirty
	 */
	@Override
	public final boolean isClamped() {

		return this.dirty; 
	}

	private BoundsSource state;
	private ChanceStateSelector renderer;
	private EntityBase cursor;
	private PagedHelpCommand session;
	private ListEntryFactory pivot;

	/**
	 * @return animated
	 */
	@Override
	public final boolean isLoaded() {

		return this.animated; 
	}
	
	public boolean animated;

	public abstract void render() throws ErrorCodeException3;

	public boolean dirty;

	private ByteBuffer buffer;
	private NullLogger handle;
	private OptionButton anchor;
	
	public boolean hidden;

	private DecoratedText target;
	
	/**
	 * @return hidden
	 */
	@Override
	public final boolean isAnimated() {
		return this.hidden; 
	}

	/**
	 * @param state the source returned by {@link #getTexture() }
	 */
	public AbstractBufferedState(BoundsSource state) {

		this.state = state;
		// A zero-capacity buffer rather than null lets getBuffer, toString and hashCode work
		// before setBuffer is called.
		this.buffer = ByteBuffer.allocate( 0 );
		
		// Only enabled starts true; the other four flags start false.
		this.enabled = true;
		this.closed = false;
		
		this.dirty = false;
		this.animated = false;
		this.hidden = false;
	}

	/**
	 * @return state
	 */
	@Override
	public final BoundsSource getTexture() {
		return this.state; 
	}

	/**
	 * @return buffer
	 */
	@Override
	public ByteBuffer getBuffer() {
		return this.buffer;
	}

	public void setBuffer( ByteBuffer buffer ) {
		this.buffer = buffer;
	}
	
	public boolean enabled;

	@Override
	public String toString() {
		// Contents are printed only when at most 1000 bytes remain. For an accessible backing array
		// the whole array is decoded with the default charset, otherwise only the remaining bytes.
		return new StringBuilder()
			.append( StringTable.strings[811] ).append( this.state )
			.append( StringTable.strings[812] ).append( this.enabled )
			.append( StringTable.strings[813] ).append( this.dirty )
			.append( StringTable.strings[814] ).append( this.animated )
			.append( StringTable.strings[815] ).append( this.hidden )
			.append( StringTable.strings[816] ).append( buffer.position() )
			.append( StringTable.strings[817] ).append( buffer.remaining() )
			.append( StringTable.strings[818] ).append( buffer.remaining() > 1000 ? StringTable.strings[819] : new String( this.buffer.hasArray() ? this.buffer.array() : remainingBytes( this.buffer ) ) )
			.append( '}' )
			.toString();
	}
	
	private static byte[] remainingBytes( ByteBuffer source ) {
		byte[] bytes = new byte[source.remaining()];
		// Reading through a duplicate leaves the source buffer's position unchanged, so toString
		// does not consume the bytes it prints.
		source.duplicate().get( bytes );
		return bytes;
	}

	public boolean closed;

	@Override
	public int hashCode() {
		// Starts from enabled and folds each later field as 31 * result + value; for example,
		// enabled true gives 1, and after a source hash s the value is 31 + s.
		int result = this.enabled ? 1 : 0;
		result = 31 * result + this.state.hashCode();
		// ByteBuffer hashes only its remaining bytes, so moving the position or writing into the
		// buffer changes this hash.
		result = 31 * result + ( this.buffer != null ? this.buffer.hashCode() : 0 );
		result = 31 * result + ( this.closed ? 1 : 0 );
		result = 31 * result + ( this.dirty ? 1 : 0 );
		result = 31 * result + ( this.animated ? 1 : 0 );
		result = 31 * result + ( this.hidden ? 1 : 0 );
		return result;
	}

	@Override
	public boolean equals( Object obj ) {
		if ( this == obj ) {
			return true;
		}
		// Requires the exact same runtime class, so two different subclasses are never equal even
		// with matching fields.
		if ( null == obj || getClass()
			!= obj
				.getClass() ) {
			return false;
		}

		AbstractBufferedState that = (AbstractBufferedState) obj;

		if ( this.enabled != that.enabled ) {
			return false;
		}
		if ( this.closed != that.closed ) {
			return false;
		}
		if ( this.dirty != that.dirty ) {
			return false;
		}
		if ( this.animated != that.animated ) {
			return false;
		}
		if ( this.hidden != that.hidden ) {
			return false;
		}
		// the source is compared by identity
		if ( this.state != that.state ) {
			return false;
		}
		if ( this.buffer != null ) {
			// ByteBuffer equality compares remaining contents, so two distinct buffers with the
			// same remaining bytes count as equal.
			return this.buffer.equals( that.buffer );
		} else {
			return that.buffer == null;
		}
	}

	/**
	 * @return enabled
	 */
	@Override
	public final boolean isBlurred() {

		return this.enabled; 
	}
	
}
