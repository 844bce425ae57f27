package unnamed;

public interface LayerResolver {
	/**
	 * Resolves a provider from a full name, such as prefix plus slot name.
	 */
	FloatStatsProvider resolveByName(String name);
}
