package unnamed;

public interface LayerResolver {
	/**
	 * Resolves a provider from a full name, such as prefix plus slot name.
	 */
	FloatStatsProvider resolveByName(String name);

	/**
	 * Registers a block or item icon under its name; the same lookup as resolveByName.
	 */
	default FloatStatsProvider registerIcon(String name) {
		return this.resolveByName(name);
	}
}
