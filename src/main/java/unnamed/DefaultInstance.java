/*
 * A labeled item built with two fixed table strings; the static block constructs one instance when
 * the class initializes.
 */
package unnamed;

public final class DefaultInstance extends AbstractLabeledItem {

   private SettingsBundle settings;
   private FenceBlock fence;
   private RandomSource random;
   private static DefaultInstance instance;

   static {
      new DefaultInstance();
   }

   public DefaultInstance() {
      super(CommonStrings.strings[107], FallbackStrings.strings[61]);
   }
}
