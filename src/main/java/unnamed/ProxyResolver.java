/*
 * Converts a stack for a vehicle: stacks with a charged damage value go through a new
 * DamageConverter wrapping this resolver, and all others through a ParticleSpawner4 delegate.
 */
package unnamed;

public class ProxyResolver implements ConverterFactory {
   private ParticleSpawner4 delegate = new ParticleSpawner4();

   @Override
   public final ItemStack2 convert(Movable vehicle, ItemStack2 stack) {
      ItemStack2 item = stack;
      if(PotionItem.isCharged(stack.damage)) {
         return (new DamageConverter(this, stack)).convert(vehicle, stack);
      } else {
         return this.delegate.convert(vehicle, stack);
      }
   }
}
