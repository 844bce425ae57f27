/*
 * Holds an enabled flag, a label, a strict flag, a value map and a name set. The private
 * constructor wraps the map and set in unmodifiable views, and clone returns a fresh instance
 * built by duplicate from the current field values.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class FrozenConfig {

	private static FrozenConfig sharedDefault;
	private boolean enabled;
	private String label;
	private boolean strict;
	private Map<String, ?> values;
	private Set<String> names;
	private static FrozenConfig defaultConfig;
	private RandomStrollTask listener;
	private BiomeEdgeLayer validator;
	private BlendState observer;

	static {
		new FrozenConfig();
		new FrozenConfig().duplicate().enabled = true;
	}

	@Override
	public final Object clone() {
		return this.duplicate();
	}

	/**
	 * Read-only views block changes made through this object, but changes their owner makes to the
	 * passed collections still show through.
	 */
	private FrozenConfig(final boolean enabled, final String label, final boolean strict, final Map<String, ?> values, final Set<String> names) {
		this.enabled = enabled;
		this.label = label;
		this.strict = strict;
		this.values = Collections.unmodifiableMap(values);
		this.names = Collections.unmodifiableSet(names);
	}

	/**
	 * Defaults: disabled, not strict, empty collections, and a label taken from the string table.
	 */
	public FrozenConfig() {
         {
			this.enabled = false;
			this.label = StringTable.strings[743];
			this.strict = false;
			this.values = Collections.emptyMap();
			this.names = Collections.emptySet();
		}
	}

	/**
	 * Passes the already wrapped views back through the wrapping constructor.
	 */
	private FrozenConfig duplicate() {
		return new FrozenConfig(this.enabled, this.label, this.strict, this.values, this.names);
	}
}
