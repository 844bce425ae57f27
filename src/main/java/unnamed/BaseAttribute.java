/*
 * abstract ValueCurve base that keeps a label and an amount; getValue and getLabel return them
 * unchanged, isEnabled reads the public enabled flag, and hashCode depends on the label alone.
 */
package unnamed;

public abstract class BaseAttribute implements ValueCurve {

	private TokenType owner;

	private String name;
	public boolean enabled;
	private double amount;
	
	public BaseAttribute(String name, double amount) {
		this.name = name;
		this.amount = amount;
		// a null name throws here, so hashCode and getLabel never see null.
		if(name == null) throw new IllegalArgumentException(FallbackStrings.stringTable[942]);
	}
	
	@Override
	public final double getValue() {
		return this.amount;
	}
	
	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
	
	@Override
	public final String getLabel() {
		return this.name;
	}
	
	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}
	
}
