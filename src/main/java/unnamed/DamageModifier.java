package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class DamageModifier extends Actor {
	private EffectTable effectTable;
	private AttributeTable attributeTable;
	private float damageBonus;
	private ToolProperties properties;
	private Set affectedTypes;
	public ItemRegistry config;
	public float damageMultiplier;
	private LookupTable lookup;

	public DamageModifier(float damageBonus, ItemRegistry config, Set types) {
		this.damageMultiplier = 4.0F;
		this.config = config;
		this.affectedTypes = types;
		this.slot = 1;
		this.dead = config.damageMultiplier;
		// This replaces the 4.0 set above, so getStrength returns the config value for listed
		// blocks.
		this.damageMultiplier = config.blastResistance;
		// For example, a bonus of 2.0 with effectId 3 gives 5.0.
		this.damageBonus = damageBonus + config.effectId;
		this.category = BlockAction.fallbackOpcode;
	}

	@Override
	public final boolean onHit(ItemStack2 stack, Opcode target, Opcode attacker) {
		// A hit costs 2 durability; breaking a block costs at most 1.
		stack.damageItem(2, attacker);
		return true;
	}

	@Override
	public final boolean isRepairable(ItemStack2 stack, ItemStack2 material) {
		Actor repairItem = this.config.getRepairItem();
		// The configured repair item always qualifies; any other material defers to super.
		return repairItem == material.item?true:(!super.isRepairable(stack, material)?false:true);
	}

	@Override
	public float getStrength(ItemStack2 tool, Block block) {
		// Blocks outside the set get the neutral 1.0.
		return this.affectedTypes.contains(block) ? this.damageMultiplier : 1.0F;
	}

	@Override
	public final int getSlot() {
		// This comes from config, not from the slot of 1 set in the constructor.
		return this.config.slot;
	}

	@Override
	public final Multimap getAttributeModifiers() {
		Multimap map = super.getAttributeModifiers();
		// This adds to the map that super returned, with damageBonus as the amount and operation
		// 0.
		map.put(AttributeRegistry.attackDamage.getName(), new PlayerProfile(modifierId, AttributeStrings.values[343], this.damageBonus, 0));
		return map;
	}

	@Override
	public final boolean isHandheld() {
		return true;
	}

	@Override
	public final boolean onBlockDestroyed(ItemStack2 stack, World world, Block block, int x, int y, int z, Opcode user) {
		// Blocks with hardness exactly 0 do not wear the tool.
		if(block.hardness != 0.0D) {
			stack.damageItem(1, user);
		}

		return true;
	}
}
