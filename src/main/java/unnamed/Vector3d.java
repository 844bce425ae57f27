/*
 * Stores three doubles given at construction and returns them unchanged through the Vector3Source
 * getters. The middle value is read with getD.
 */
package unnamed;

public final class Vector3d implements Vector3Source {
     private WriteTask task;
     private double x;
     private double d;
     private ChannelConfigFunction config;
     private InfinityEnchantment stack;
     private double z;

   public Vector3d(double x, double d, double z) {
      this.x = x;
      this.d = d;
      this.z = z;
   }

   @Override
   public final double getX() {
      return this.x;
   }

   @Override
   public final double getZ() {
      return this.z;
   }

   @Override
   public final double getD() {
      return this.d;
   }
}
