/*
 * Returns the integer mean of an int array, summing the elements and then dividing with truncation
 * toward zero, so {1,2,4} gives 2; an empty array gives 0.
 */
package unnamed;

public final class Averager {
   private ResourceLocation delegate;

   public static int average(int[] values) {
      if(values.length <= 0) {
         return 0;
      } else {
         int[] copy = values;
         int sum;
         if(values.length <= 0) {
            sum = 0;
         } else {
            sum = 0;
            int i = 0;

            for(int count = copy.length; i < count; ++i) {
               int value = copy[i];
               sum += value;
            }
         }

         int total = sum;
         return total / values.length;
      }
   }
}
