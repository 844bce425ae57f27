package unnamed;

/**
 * Scales the parent up four times with jittered cells: each output block takes the value of the
 * nearest of four randomly offset cell centres, so biome borders follow irregular lines.
 */
public final class FinalLayer extends RandomSource {
   public FinalLayer(long seed, RandomSource parent) {
      super(seed);
      this.delegate = parent;
   }

   @Override
   public final int[] expandQuad(int x, int z, int width, int height) {
      x -= 2;
      z -= 2;
      int parentX = x >> 2;
      int parentZ = z >> 2;
      int parentWidth = (width >> 2) + 2;
      int parentHeight = (height >> 2) + 2;
      int[] parentValues = this.delegate.expandQuad(parentX, parentZ, parentWidth, parentHeight);
      int scaledWidth = parentWidth - 1 << 2;
      int scaledHeight = parentHeight - 1 << 2;
      int[] scaled = IntArrayPool.borrowArray(scaledWidth * scaledHeight);

      for (int row = 0; row < parentHeight - 1; row++) {
         int col = 0;
         int topLeft = parentValues[col + 0 + (row + 0) * parentWidth];

         for (int bottomLeft = parentValues[col + 0 + (row + 1) * parentWidth]; col < parentWidth - 1; col++) {
            this.mix((long)(col + parentX << 2), (long)(row + parentZ << 2));
            double topLeftZ = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
            double topLeftX = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
            this.mix((long)(col + parentX + 1 << 2), (long)(row + parentZ << 2));
            double topRightZ = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D + 4.0D;
            double topRightX = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
            this.mix((long)(col + parentX << 2), (long)(row + parentZ + 1 << 2));
            double bottomLeftZ = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D;
            double bottomLeftX = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D + 4.0D;
            this.mix((long)(col + parentX + 1 << 2), (long)(row + parentZ + 1 << 2));
            double bottomRightZ = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D + 4.0D;
            double bottomRightX = ((double)this.nextInt(1024) / 1024.0D - 0.5D) * 3.6D + 4.0D;
            int topRight = parentValues[col + 1 + (row + 0) * parentWidth] & 255;
            int bottomRight = parentValues[col + 1 + (row + 1) * parentWidth] & 255;

            for (int dx = 0; dx < 4; dx++) {
               int index = ((row << 2) + dx) * scaledWidth + (col << 2);

               for (int dz = 0; dz < 4; dz++) {
                  double distTopLeft = ((double)dx - topLeftX) * ((double)dx - topLeftX) + ((double)dz - topLeftZ) * ((double)dz - topLeftZ);
                  double distTopRight = ((double)dx - topRightX) * ((double)dx - topRightX) + ((double)dz - topRightZ) * ((double)dz - topRightZ);
                  double distBottomLeft = ((double)dx - bottomLeftX) * ((double)dx - bottomLeftX) + ((double)dz - bottomLeftZ) * ((double)dz - bottomLeftZ);
                  double distBottomRight = ((double)dx - bottomRightX) * ((double)dx - bottomRightX) + ((double)dz - bottomRightZ) * ((double)dz - bottomRightZ);
                  if (distTopLeft < distTopRight && distTopLeft < distBottomLeft && distTopLeft < distBottomRight) {
                     scaled[index++] = topLeft;
                  } else if (distTopRight < distTopLeft && distTopRight < distBottomLeft && distTopRight < distBottomRight) {
                     scaled[index++] = topRight;
                  } else if (distBottomLeft < distTopLeft && distBottomLeft < distTopRight && distBottomLeft < distBottomRight) {
                     scaled[index++] = bottomLeft;
                  } else {
                     scaled[index++] = bottomRight;
                  }
               }
            }

            topLeft = topRight;
            bottomLeft = bottomRight;
         }
      }

      int[] result = IntArrayPool.borrowArray(width * height);

      for (int row = 0; row < height; row++) {
         System.arraycopy(scaled, (row + (z & 3)) * scaledWidth + (x & 3), result, row * width, width);
      }

      return result;
   }
}
