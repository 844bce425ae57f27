/*
 * Looks up a named field on the class held by a ClassHandle and makes it accessible through
 * reflection. The search checks the class first, then each superclass up to Object. getField
 * repeats the lookup on every call and returns null in three cases: the class is not loaded, no
 * class in the chain declares the field (a message naming both is logged), or some other throwable
 * occurs (its stack trace is printed).
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor2 implements ReflectiveFieldHolder {
   private ClassHandle owner = null;
   private String fieldName = null;
   private BoneNode cache;

   /**
    * Only declared fields are checked at each level, which is why the loop climbs the hierarchy.
    * The first match wins, so a subclass field hides a superclass field of the same name. Object
    * is checked before giving up.
    */
   private Field findField(Class type, String name) throws NoSuchFieldException {
      Class current = type;

      // Walk up the class hierarchy until the field is found
      while (true) {
         Field[] fields = current.getDeclaredFields();

         for (int i = 0; i < fields.length; i++) {
            Field field;
            if ((field = fields[i]).getName().equals(name)) {
               return field;
            }
         }

         if (current == Object.class) {
            throw new NoSuchFieldException(name);
         }

         current = current.getSuperclass();
      }
   }

   @Override
   public final Field getField() {
      Class type;
      // A null loaded class ends the call early, before any search.
      if ((type = this.owner.getLoadedClass()) == null) {
         return null;
      } else {
         try {
            // setAccessible(true) lets non-public fields be read and written through the returned
            // Field.
            Field field;
            (field = this.findField(type, this.fieldName)).setAccessible(true);
            return field;
         } catch (NoSuchFieldException e) {
            // The not-found message joins the class name and the field name.
            ConfigFlags
               .logMessage(
                  CommandMessages.stringTable[293]
                     + type.getName()
                     + StringTable2.stringTable[118]
                     + this.fieldName
               );
            return null;
         } catch (SecurityException e) {
            e.printStackTrace();
         } catch (Throwable e) {
            e.printStackTrace();
         }

         return null;
      }
   }

   public FieldAccessor2(ClassHandle owner, String fieldName) {
      this.owner = owner;
      this.fieldName = fieldName;
   }
}
