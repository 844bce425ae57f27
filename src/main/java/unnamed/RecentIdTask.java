package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecentIdTask extends AbstractToast {

   public static int usageCount;
   
   public static long lastTimestamp;
   
   public static int lastIndex = -1;
   
   public static List<Long> recentIds;
   
   @Override
   public final String getLabel() {
      return ConstantStrings.strings[982];
   }
   
   @Override
   public final String getDefaultText() {
      return StringTable.strings[17];
   }
   
   @Override
   public final String getDisplayName() {
      return StringTable.strings[18];
   }
   
   public RecentIdTask() {
      super(StringTable.strings[13], StringTable.strings[14]);
      this.pages = StringTable.strings[15];
      
      this.setClasses(new String[]{StringTable.strings[16]});
      this.addListener(EntityHolder2.class, this::onTick);
   }

   /**
    * The client learns that an entity was hurt (LivingEntity.handleHealthUpdate). The player's own
    * hurt ends the combo. The first hurt of the entity the player attacked (lastIndex, set as it
    * attacks) after the attack is a hit landed: it carries the combo on, and leaves a sprint reset
    * to count (KeybindModule.recentClicks); later hurts wait for the next attack.
    */
   public static void onHurt(Entity entity) {
      if (entity instanceof InputState) {
         recentIds.clear();
      } else if (entity.entityId == lastIndex) {
         lastIndex = -1;
         lastTimestamp = System.currentTimeMillis();
         recentIds.add(lastTimestamp);
         KeybindModule.recentClicks.add(lastTimestamp);
      }
   }

   // Each tick: the count shows from the last hit landed, and a combo with no hit for 2000 ms
   // is over.
   public final void onTick(EntityHolder2 event) {
      if (!recentIds.isEmpty() && System.currentTimeMillis() - lastTimestamp > 2000L) {
         this.reset();
      }
      this.lastShownTime = recentIds.isEmpty() ? 0L : lastTimestamp;
   }
   
   @Override
   public final String getText() {
      // Returns null when checkCapacity passes, or when lastShownTime is 0 and the status flag is
      // true. Otherwise it returns the id count plus a localized suffix, so 3 ids give "3"
      // followed by that suffix.
      return 
            checkCapacity(this.titleWidget, recentIds.size(), this.contentWidget.getValue()) 
            ? null
            : this.lastShownTime == 0L && (Boolean) this.hideWhenIdle.content 
            ? null 
            : recentIds.size() + LocalizedStrings.strings[29];
   }

   
   @Override
   public final void reset() {
      // recentIds is static, so this empties the list shared by every instance.
      recentIds.clear();
   }

   static {
      recentIds = new ArrayList<>();
   }
}
