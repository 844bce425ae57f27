/*
 * Weapon enchantment with three variants chosen by level. Level indexes the cost and name tables,
 * so it must be 0, 1 or 2. Those tables and checks give the cost window, name and damage
 * multiplier, and variant 2 also slows the MATERIAL_B targets it hits.
 */
package unnamed;

public final class DamageEnchantment extends Enchantment {
	private OwnerHandle owner;
	private int level;
	private TimedLogger effect;
	private static int[] baseCosts = new int[]{1, 5, 5};
	private static int[] stepCosts = new int[]{11, 8, 8};
	private static int[] extraCosts = new int[]{20, 20, 20};
	private static String[] levelNames = new String[]{ExtraStrings.strings[73], ErrorStrings.strings[333], ErrorStrings.strings[334]};

	public DamageEnchantment(int id, int weight, int level) {
		super(id, weight, Enchantments.weapon);
		this.level = level;
	}

	@Override
	public int getMinEnchantability(int enchantLevel) {
		// For example, level 1 at enchantLevel 3 gives 5 + 2*8 = 21, and getMaxEnchantability adds
		// 20 for 41.
		return baseCosts[this.level] + (enchantLevel - 1) * stepCosts[this.level];
	}

	@Override
	public int getMaxLevel() {
		return 5;
	}

	@Override
	public String getName() {
		// The name is a shared prefix string followed by this variant's entry from levelNames.
		StringBuilder name = new StringBuilder(ErrorStrings.strings[332]).append(levelNames[this.level]);
		return name.toString();
	}

	@Override
	public int getMaxEnchantability(int enchantLevel) {
		return this.getMinEnchantability(enchantLevel) + extraCosts[this.level];
	}

	@Override
	public boolean canApply(ItemStack2 stack) {
		// Axes qualify in addition to whatever the superclass accepts.
		return stack.item instanceof AxeItem || super.canApply(stack);
	}

	@Override
	public void accept(LivingEntity attacker, Entity target, int enchantLevel) {
		if(target instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)target;
			if(this.level == 2 && living.getMobType() == MaterialType.MATERIAL_B) {
				// Duration is 20 plus 0 to enchantLevel*10 - 1, so 20 to 49 at enchantLevel 3.
				// nextInt throws if enchantLevel is zero or less.
				int duration = 20 + attacker.random.nextInt(enchantLevel * 10);
				living.addEffect(new ItemSlot(Potion.slownessEffect.potionId, duration, 3));
			}
		}

	}

	@Override
	public float getMultiplier(int enchantLevel, MaterialType material) {
		// Variant 0 scales by 1.25 for every material. Variants 1 and 2 give 2.5 per level only
		// against MATERIAL_A or MATERIAL_B respectively, and 0 otherwise: variant 1 at level 4
		// against MATERIAL_A gives 10.
		return this.level == 0 ? (float)enchantLevel * 1.25F
				: (this.level == 1 && material == MaterialType.MATERIAL_A ? (float)enchantLevel * 2.5F
						: (this.level == 2 && material == MaterialType.MATERIAL_B ? (float)enchantLevel * 2.5F : 0.0F));
	}

	@Override
	public boolean canApplyTogether(Enchantment other) {
		// This is true for any non-DamageEnchantment and false for every DamageEnchantment, whatever
		// its level.
		return !(other instanceof DamageEnchantment);
	}
}
