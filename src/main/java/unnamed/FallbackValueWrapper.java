/*
 * Looks a key up through the parent registry and returns the constructor's default value whenever
 * that lookup yields null.
 */
package unnamed;

public final class FallbackValueWrapper extends ObjectRegistry3 {
   private Object defaultValue;
   private ObservableInt adapter;
   private EntityRecord2 delegate;

   public FallbackValueWrapper(Object defaultValue) {
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object read(Object key) {
      Object value = super.read(key);
      return value == null ? this.defaultValue : value;
   }
}
