package unnamed;

public final class AttackDamagePotion extends Potion {
   private EncryptedPacket pathFinder;
   private EffectType effect;

   @Override
   public final double getAttributeAmount(int level, PlayerProfile profile) {
      // Weakness gives -0.5 per level+1, and any other potion gives 1.3. At level 2 that is -1.5 or
      // 3.9.
      return this.potionId == Potion.weaknessEffect.potionId?-0.5F * (level + 1):1.3D * (level + 1);
   }

   public AttackDamagePotion(int id, boolean harmful, int color) {
      super(id, harmful, color);
   }
}
