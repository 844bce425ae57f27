/*
 * Wraps one reflective Field given at construction and returns it from getField; the other fields
 * are never set here.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldWrapper implements ReflectiveFieldHolder {
   private ItemStackData itemData;
   private GameScreen screen;
   private Field field;
   private WorldState worldState;
   private SilverfishRenderer shadowRenderer;

   @Override
   public final Field getField() {
      return this.field;
   }

   public FieldWrapper(Field field) {
      this.field = field;
   }
}
