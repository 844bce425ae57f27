/*
 * Builds a tool item from a ToolMaterial and a set of blocks it is effective on. Durability,
 * efficiency, enchantability and the attack bonus all come from that material. Hitting an entity
 * costs two durability points, and breaking a block with nonzero hardness costs one. The attack
 * bonus is added to the attribute map inherited from the superclass.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class ToolItem extends Actor {
	private EffectTable effectTable;
	private AttributeTable attributeTable;
	private float damageBonus;
	private ToolProperties properties;
	private Set affectedTypes;
	public ToolMaterial config;
	public float damageMultiplier;
	private LookupTable lookup;

	public ToolItem(float damageBonus, ToolMaterial config, Set types) {
		this.damageMultiplier = 4.0F;
		this.config = config;
		this.affectedTypes = types;
		this.capacity = 1;
		this.maxDamage = config.maxUses;
		this.damageMultiplier = config.efficiency;
		// The material's bonus is added on top; for example, 2 passed in plus a material bonus of
		// 3 gives 5.
		this.damageBonus = damageBonus + config.damageBonus;
		this.behavior = Opcode.fallbackOpcode;
	}

	@Override
	public final boolean hitEntity(ItemStack2 stack, LivingEntity target, LivingEntity attacker) {
		stack.damageItem(2, attacker);
		return true;
	}

	@Override
	public final boolean canRepairWith(ItemStack2 stack, ItemStack2 material) {
		Actor repairItem = this.config.getRepairItem();
		// A match with the material's repair item always allows repair; otherwise the superclass
		// decides.
		return repairItem == material.item?true:(!super.canRepairWith(stack, material)?false:true);
	}

	@Override
	public float getDigSpeed(ItemStack2 tool, Block block) {
		// Blocks outside the set dig at the base speed of 1, whatever the material.
		return this.affectedTypes.contains(block) ? this.damageMultiplier : 1.0F;
	}

	@Override
	public final int getEnchantability() {
		return this.config.durability;
	}

	@Override
	public final Multimap getIndex() {
		Multimap map = super.getIndex();
		// The combined damageBonus is placed under the attack damage label in the map the
		// superclass returns.
		map.put(AttributeRegistry.attackDamage.getLabel(), new PlayerProfile(sessionId, AttributeStrings.values[343], this.damageBonus, 0));
		return map;
	}

	@Override
	public final boolean isFull3D() {
		return true;
	}

	@Override
	public final boolean onBlockDestroyed(ItemStack2 stack, World world, Block block, int x, int y, int z, LivingEntity user) {
		// Blocks with hardness exactly 0 never wear the tool.
		if(block.hardness != 0.0D) {
			stack.damageItem(1, user);
		}

		return true;
	}
}
