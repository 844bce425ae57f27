/*
 * Builds one string from the int arrays given to the constructor, writing each array's length, or
 * a fixed marker string for a null array, with a separator string added before each entry once
 * anything has been written.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ArrayLengthJoiner implements Callable {

   private int[][] arrays;


   @Override
   public final Object call() {
       StringBuilder builder = new StringBuilder();
       for (int[] array : arrays) {
           if(builder.length() > 0) {
               builder.append(LocalizedStrings.values[291]);
           }
           Object value;
           if(array == null) {
               value = LocalizedStrings.values[292];
           } else {
               value = Integer.valueOf(array.length);
           }
           builder.append(value);
       }
       return builder.toString();
   }

    public ArrayLengthJoiner(AtlasSprite tc, int[][] is) {
        this.arrays = is;
    }
}
