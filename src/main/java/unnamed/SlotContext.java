/*
 * Holds an owning living entity and a slot index, both public and set by the constructor; the
 * TexturePacker argument is accepted but not stored.
 */
package unnamed;

public final class SlotContext
{
   public LivingEntity owner;
   private LightmapSettings holder;
   private TexturePacker context;
   public int slotIndex;
   private ArmSwingAnimator stack;
   private ServerPlayer inventory;
   private CachedProfile listener;
   private TextField3 source;
   private ActorMoveEvent parent;

   public SlotContext(final TexturePacker packer, final LivingEntity owner, final int slotIndex)
   {
      this.owner = owner;
      this.slotIndex = slotIndex;
   }
}
