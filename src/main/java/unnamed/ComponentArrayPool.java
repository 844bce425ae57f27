/*
 * Keeps a bounded pool of reusable arrays of one element class for callers that need scratch
 * arrays. Arrays come back through release and are handed out again by obtainArray in last-in,
 * first-out order. Both methods are synchronized on the pool instance.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

public final class ComponentArrayPool {
   private Class elementClass;
   private int maxSize = 0;
   private ObjectFactory componentType;
   private ArrayDeque pool;
   
   public final synchronized Object obtainArray(int count) {
      // A pooled array shorter than 8000 is dropped and replaced by a new array of length 8000,
      // and a longer pooled array is returned as it is.
      Object pooled = this.pool.pollLast();
      // Arrays are always handed out with a fixed length of 8000
      return pooled == null || Array.getLength(pooled) < 8000?Array.newInstance(this.elementClass, 8000):pooled;
   }
   
   public ComponentArrayPool(Class elementClass, int maxSize) {
      this.pool = new ArrayDeque();
      this.elementClass = elementClass;
      this.maxSize = maxSize;
   }
   
   public final synchronized void release(Object obj) {
      if(obj != null) {
         Class arrayClass = obj.getClass();
         if(arrayClass.getComponentType() != this.elementClass) {
            throw new IllegalArgumentException(AttributeStrings.strings[633]);
         }

         // Once the pool holds maxSize arrays, further released arrays are not kept.
         if(this.pool.size() < this.maxSize) {
            this.pool.add(obj);
         }
      }

   }
}
