/*
 * At class load, resolves a class named by a string-table entry, caches it in cachedClass and
 * passes it to TypeRef.forClass, discarding the result. Lookup failures surface unchecked as a
 * NoClassDefFoundError whose cause is the ClassNotFoundException.
 */
package unnamed;

public final class ClassLoaderHolder {

   private Angles instance;
   private static TypeRef holder;
   private ComponentHolder reference;
   private static int counter;
   private static Class cachedClass;

   
   static {
      // The returned TypeRef is dropped; only the call's effect matters here.
      TypeRef.forClass(cachedClass == null?(cachedClass = loadClass(StringTable5.stringTable[220])):cachedClass);
   }
   

	
   private static Class loadClass(String clsName) {
      try {
         try {
            return Class.forName(clsName);
         } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError().initCause(e);
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Throws the given throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
