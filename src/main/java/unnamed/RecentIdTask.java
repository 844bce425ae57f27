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
