package unnamed;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

public abstract class MenuScreen extends HudModule {
   public StyleNode titleWidget;
   public StyleNode contentWidget;
   

   public MenuScreen(String names, String description, float defaultDistance, boolean canDisable, boolean defaultVisibility) {
      super(names, description, 1.5F, false, true);
   }

   public TimerSettings createDefaultBounds() {
      return new TimerSettings(0, 0, 30);
   }

   /**
    * Whether a count is to be hidden under the mode titleWidget: the first option never hides, the
    * others hide it while it is below, above, equal to or other than the threshold.
    */
   public final boolean checkCapacity(StyleNode mode, int count, Object threshold) {
      int limit = ((Number)threshold).intValue();
      int option = Arrays.asList(mode.stringValues).indexOf(mode.content);
      switch (option) {
      case 1:
         return count < limit;
      case 2:
         return count > limit;
      case 3:
         return count == limit;
      case 4:
         return count != limit;
      default:
         return false;
      }
   }

   @Override
   public String getDisplayName() {
      return ElementStrings.strings[653];
   }

	public MenuScreen(String name, String description) {
		super(name, description);
	}
	
   @Override
   public void onDisable() {
      // Default mode is strings[517], which is also the first option.
      StyleNode mode = (new StyleNode(this, ElementStrings.strings[647])).setValue(LocalizedStrings.strings[517], true);
      mode.stringValues = new String[]{LocalizedStrings.strings[517], ElementStrings.strings[648], ElementStrings.strings[649], ElementStrings.strings[650], ElementStrings.strings[651]};
      mode.parentValue = SettingCategory.GENERAL;
      this.titleWidget = mode;
      // createDefaultBounds is called three times here. An override should return equal values on
      // every call.
      StyleNode numTweets = (new StyleNode(this, ElementStrings.strings[652])).setValue(this.createDefaultBounds().defaultValue, true).setRange(Integer.valueOf(this.createDefaultBounds().width), Integer.valueOf(this.createDefaultBounds().height));
      numTweets.parentValue = SettingCategory.GENERAL;
      // Evaluated on each check, so the count widget applies only while the mode differs from the
      // default.
      BooleanSupplier condition = () -> {
    	  return !this.titleWidget.content.equals(LocalizedStrings.strings[517]);
    	  };
      numTweets.condition = condition;
    
         this.contentWidget = numTweets;
   }
   
}
