/*
 * Resolves, once at class load, a class named by a string-table entry and wraps it in a TypeRef
 * kept in loaderRef. The instance fields are not read or written here. The loadClass helper turns
 * a ClassNotFoundException into a NoClassDefFoundError that carries it as the cause, and rethrows
 * every failure unchecked.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class BeanDescriptor extends AbstractServerHandle {

   private MBeanOperationInfo[] operationInfos;
   private Hashtable attributes;
   private String descriptorName;
   private Vector entries;
   private String description;
   private SpawnEggItem accessor;
   private MBeanConstructorInfo[] constructorInfos;
   private GrowthHook owner;
   private static TypeRef loaderRef;
   private static Class cachedHelperClass;
   private static Class cachedType;
   private static Class cachedLoaderClass;
   private static Class cachedClass;

   
   static {
      // The null check fills cachedLoaderClass on first use, so the lookup by name runs at most
      // once.
      loaderRef = TypeRef.forClass(cachedLoaderClass == null?(cachedLoaderClass = loadClass(StringTable2.strings[488])):cachedLoaderClass);
   }

   
   
   private static Class loadClass(String clsName) {
      try {
         try {
            return Class.forName(clsName);
         } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError().initCause(e);
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns; the throw keyword only satisfies the compiler's flow
         // analysis.
         throw rethrowUnchecked(thrown);
      }
   }

   // Throws the given throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
