/*
 * A creature entity, 0.9 wide and 1.3 tall, that reacts to the item the interacting player holds.
 * A bowl yields a stew item. Shears remove this entity, put a plain CreatureEntity2 in its place
 * and drop red mushrooms. Any other item goes to the parent's handling. Breeding and copying both
 * create a fresh BoundedEntity in the same world.
 */
package unnamed;

public class BoundedEntity extends CreatureEntity2 {
	public BoundedEntity(World world) {
		super(world);
		this.setSize(0.9f, 1.3f);
	}

	@Override
	public final boolean canAttackEntity(AbstractPlayer entity) {
		ItemStack2 cursor = entity.inventory.getCurrentItem();
		// Both item paths need getGrowingAge to be zero or more; otherwise control falls through
		// to the parent.
		if (cursor != null && cursor.item == SymbolRegistry.bowl && ((BoundedEntity) this).getGrowingAge() >= 0) {
			// A lone bowl is swapped in place for the stew. A larger stack instead needs the stew
			// to fit elsewhere in the inventory.
			if (cursor.count == 1) {
				entity.inventory.setInventorySlot(entity.inventory.currentSlot, new ItemStack2(SymbolRegistry.mushroomStew));
				return true;
			}
			// When addItem succeeds and the player is not flying, one bowl is taken from the held
			// slot.
			if (entity.inventory.addItem(new ItemStack2(SymbolRegistry.mushroomStew)) && !entity.abilities.flying) {
				entity.inventory.subList(entity.inventory.currentSlot, 1);
				return true;
			}
		}
		// This entity is removed and the particle is spawned on both sides. Only the non-client
		// side adds the replacement and the drops, damages the shears and plays the sound.
		if (cursor != null && cursor.item == SymbolRegistry.shears && ((BoundedEntity) this).getGrowingAge() >= 0) {
			((BoundedEntity) this).setDead();
			((BoundedEntity) this).world.spawnParticle(LiteralStrings.literals[620], ((BoundedEntity) this).posX, ((BoundedEntity) this).posY + ((BoundedEntity) this).height / 2.0f, ((BoundedEntity) this).posZ, 0.0, 0.0, 0.0);
			if (!((BoundedEntity) this).world.isClientSide) {
				CreatureEntity2 porkPig = new CreatureEntity2(((BoundedEntity) this).world);
				// The replacement keeps this entity's position, angles, health and body yaw.
				porkPig.setLocationAndAngles(((BoundedEntity) this).posX, ((BoundedEntity) this).posY, ((BoundedEntity) this).posZ, ((BoundedEntity) this).rotationYaw, ((BoundedEntity) this).rotationPitch);
				porkPig.setHealth(((BoundedEntity) this).getHealth());
				porkPig.renderYawOffset = ((BoundedEntity) this).renderYawOffset;
				((BoundedEntity) this).world.addEntity(porkPig);
				// Five separate single-item drops are spawned at the top of the body.
				for (int n = 0; n < 5; ++n) {
					((BoundedEntity) this).world.addEntity(new ItemEntity(((BoundedEntity) this).world, ((BoundedEntity) this).posX, ((BoundedEntity) this).posY + ((BoundedEntity) this).height, ((BoundedEntity) this).posZ, new ItemStack2(Blocks.redMushroom)));
				}
				cursor.damageItem(1, entity);
				((BoundedEntity) this).playSound(LiteralStrings.literals[621], 1.0f, 1.0f);
			}
			// Returns true on both sides once shears were used.
			return true;
		}
		return super.canAttackEntity(entity);
	}

	@Override
	public final CreatureEntity2 createChild(LivingEntity2 other) {
		return ((BoundedEntity) this).createSpawn();
	}

	private BoundedEntity createSpawn() {
		return new BoundedEntity(((BoundedEntity) this).world);
	}

	@Override
	public final LivingEntity2 createCopy(LivingEntity2 other) {
		return ((BoundedEntity) this).createSpawn();
	}

	private BlockPos2 lootTable;
	private HumanoidModel2 sprite;
	private SoundData bodyShape;
	private AtlasSprite soundKey;
}
