/*
 * Edible item: when the holder can eat, it starts use with a duration of 32, then takes one from
 * the stack, adds food stats, plays a sound and may apply the effect set by setEffect.
 */
package unnamed;

public class PotionItem2 extends Actor
{
	private RandomSource random2;
	private float power;
	private StackCounter stackSize;
	private ItemHandler handler;
	private int effectAmplifier;
	private int maxStackSize;
	private int effectId;
	private EffectChance effectChance;
	private boolean alwaysConsumable;
	private int effectDuration;
	private int amount;
	public boolean stackableFlag;
	private float effectPower;

	/**
	 * Uses a default power of 0.6 through the three-argument constructor.
	 */
	public PotionItem2(int amount, boolean stackableFlag)
	{
		this(amount, 0.6F, stackableFlag);
	}

	@Override
	public final EffectCategory getFacing()
	{
		return EffectCategory.EAT;
	}

	public void tryApplyEffect(ItemStack2 stack, World worldIn, AbstractPlayer entityLiving)
	{
		// No effect is added until setEffect sets an id above zero, since effectId starts at 0.
		// Otherwise it needs the server side and a random float below effectPower. effectDuration
		// is multiplied by 20 here.
		if (!worldIn.isClientSide && this.effectId > 0 && worldIn.random.nextFloat() < this.effectPower) {
			entityLiving.addEffect(
				new ItemSlot(this.effectId, this.effectDuration * 20, this.effectAmplifier)
			);
		}
	}

	@Override
	public final int countChildren()
	{
		return 32;
	}

	@Override
	public final ItemStack2 normalize(ItemStack2 stack, World worldIn, AbstractPlayer entityLiving)
	{
		// When canEat returns false, the stack comes back untouched and use never starts.
		if (entityLiving.canEat(this.alwaysConsumable)) {
			// 32 matches countChildren.
			entityLiving.setItemInUse(stack, 32);
		}
		return stack;
	}

	@Override
	public ItemStack2 rewrite(ItemStack2 stack, World worldIn, AbstractPlayer entityLiving)
	{
		// The count drops before stats are added; a count of 1 becomes 0, and the same stack
		// object is still returned.
		stack.count--;
		// Both getters are non-final and receive the stack, but here they ignore it and return the
		// constructor values.
		entityLiving.foodStats.addStats(this.getAmount(stack), this.getPower(stack));
		worldIn.playSound(entityLiving, ItemStrings.strings[838], 0.5F, worldIn.random.nextFloat() * 0.1F + 0.9F);
		this.tryApplyEffect(stack, worldIn, entityLiving);
		return stack;
	}
	
	public PotionItem2(int amount, float power, boolean stackableFlag) {
		this.amount = amount;
		this.stackableFlag = stackableFlag;
		this.power = power;
		this.behavior = Opcode.flagOpcode;
	}
	
	/**
	 * Returns this, so it can be chained after the constructor together with setAlwaysConsumable.
	 */
	public final PotionItem2 setEffect(int effectId, int effectDuration, int effectAmplifier, float effectPower) {
	      this.effectId = effectId;
	      this.effectDuration = effectDuration;
	      this.effectAmplifier = effectAmplifier;
	      this.effectPower = effectPower;
	      return this;
	}
	
	public float getPower(ItemStack2 stack) {
		return this.power;
	}
	
	public final PotionItem2 setAlwaysConsumable() {
	      this.alwaysConsumable = true;
	      return this;
	   }

	public int getAmount(ItemStack2 stack) {
		return this.amount;
	}
	
}
