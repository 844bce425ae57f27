package unnamed;

/**
 * What a dispenser does with a splash potion (ProxyResolver sends the charged ones here): it
 * throws the potion, carrying a copy of the stack, along its facing.
 */
public final class DamageConverter extends AbstractMover {
   private final ProxyResolver owner;
   private final ItemStack2 potion;

   public DamageConverter(ProxyResolver owner, ItemStack2 potion) {
      this.owner = owner;
      this.potion = potion;
   }

   @Override
   public final Projectile create(World world, SpawnSpec spec) {
      return new ProximityEffectEntity(world, spec.getX(), spec.getY(), spec.getZ(), this.potion.copy());
   }
}
