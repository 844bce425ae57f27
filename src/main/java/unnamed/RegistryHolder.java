/*
 * Holds five instance references and one static Class field, and declares no methods of its own.
 */
package unnamed;

public final class RegistryHolder extends AppenderBase
{
	private DataEntry blockRegistry;

	private static Class holderClass;

	private StateMessage itemRegistry;

	private Payload entityRegistry;

	private StateView soundRegistry;

	private EntityList recipeRegistry;
}
