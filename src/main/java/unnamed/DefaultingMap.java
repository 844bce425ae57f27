package unnamed;

/**
 * A NameIndexMap that answers with the entry registered under its default name when a name or an
 * index has no entry of its own.
 */
public class DefaultingMap extends NameIndexMap {
   private final String defaultName;
   private Object defaultValue;

   public DefaultingMap(String defaultName) {
      this.defaultName = defaultName;
   }

   @Override
   public void register(int index, String name, Object value) {
      if (this.defaultName.equals(name)) {
         this.defaultValue = value;
      }

      super.register(index, name, value);
   }

   @Override
   public Object getByName(String name) {
      Object value = super.getByName(name);
      return value == null ? this.defaultValue : value;
   }

   @Override
   public Object getByIndex(int index) {
      Object value = super.getByIndex(index);
      return value == null ? this.defaultValue : value;
   }
}
