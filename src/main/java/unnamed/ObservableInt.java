/*
 * Holds a named int whose owner is told of each real change, with relative updates refused when
 * the source's handler reports read-only. Every write goes through setValue, so notification has
 * one path.
 */
package unnamed;

import java.util.Comparator;

public class ObservableInt {
   /**
    * Shared by every instance, since the field is static and public.
    */
   public static Comparator COMPARATOR = new WeightComparator();
   private HandlerRegistry2 owner;
   public ConfigEntry4 source;
   public String name;
   public int value;

   private Bounds bounds;
   private Potion group;
   private PlayerModel tracker;

   private TexturesCacheLoader kind;

   private ValueBinding binding;

   public ObservableInt(HandlerRegistry2 owner, ConfigEntry4 source, String name) {
      this.owner = owner;
      this.source = source;
      this.name = name;
   }

   public final void setValue(int value) {
      int oldValue = this.value;
      this.value = value;
      // Writing the current value again is silent, so the owner hears only actual changes.
      if (oldValue != value) {
         this.owner.notifyChanged(this);
      }

   }

   public final void increase(int amount) {
      ConfigEntry4 entry;
      // Checked before the write, so a refused call leaves value untouched and notifies nobody.
      if ((entry = this.source).handler.isReadOnly()) {
         throw new IllegalStateException(ConstantStringTable.stringTable[702]);
      } else {
         // Int addition wraps: Integer.MAX_VALUE plus 1 yields Integer.MIN_VALUE, which still
         // counts as a change and notifies.
         this.setValue(this.value + amount);
      }
   }

   public final void increment() {
      ConfigEntry4 entry;
      if ((entry = this.source).handler.isReadOnly()) {
         throw new IllegalStateException(ConstantStringTable.stringTable[702]);
      } else {
         // increase repeats the read-only check, so it runs twice on this path.
         this.increase(1);
      }
   }

   public final void decrease(int amount) {
      ConfigEntry4 entry;
      if ((entry = this.source).handler.isReadOnly()) {
         throw new IllegalStateException(ConstantStringTable.stringTable[702]);
      } else {
         this.setValue(this.value - amount);
      }
   }

   public final int getValue() {
      return this.value;
   }

   
}
