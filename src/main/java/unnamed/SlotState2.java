/*
 * Holds per-slot state fields; both constructors create the default capability toggle with 3042,
 * and the byte constructor ignores its argument.
 */
package unnamed;

public final class SlotState2 {
	private PlayerInfo owner;
	private int slotIndex;
	private SlotKind slotType;
	private MinecraftClient slotData;
	private int stackSize;
	private int damage;
	public CapabilityToggle defaultTag;
	private int maxStack;
	private ModeIndexMap enchantments;

	public SlotState2() {
		super();
		this.defaultTag = new CapabilityToggle(3042);
	}

	public SlotState2(byte unused) {
		this();
	}
}
