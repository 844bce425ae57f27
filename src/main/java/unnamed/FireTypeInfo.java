package unnamed;

import java.util.Random;

/**
 * The big tree: a tall trunk with branches climbing to leaf clusters spread around the upper part.
 * Each call draws one seed from the caller's random and builds the whole tree from its own.
 */
public final class FireTypeInfo extends Feature {
   /**
    * For each axis, the two other axes: entries 0..2 give the first and 3..5 the second.
    */
   private static final byte[] otherAxes = new byte[]{(byte)2, (byte)0, (byte)0, (byte)1, (byte)2, (byte)1};
   private Random random = new Random();
   private World world;
   private int[] basePos = new int[]{0, 0, 0};
   private int heightLimit;
   private int height;
   private double heightAttenuation = 0.618D;
   private double branchSlope = 0.381D;
   private double scaleWidth = 1.0D;
   private double leafDensity = 1.0D;
   private int trunkSize = 1;
   private int heightLimitLimit = 12;
   private int leafDistanceLimit = 4;
   private int[][] leafNodes;

   public FireTypeInfo(boolean notify) {
      super(notify);
   }

   /**
    * Picks the leaf clusters: several per layer in the crown, each kept only where the branch
    * from the trunk to it and the cluster itself are unobstructed.
    */
   private void generateLeafNodeList() {
      this.height = (int)((double)this.heightLimit * this.heightAttenuation);
      if (this.height >= this.heightLimit) {
         this.height = this.heightLimit - 1;
      }

      int perLayer = (int)(1.382D + Math.pow(this.leafDensity * (double)this.heightLimit / 13.0D, 2.0D));
      if (perLayer < 1) {
         perLayer = 1;
      }

      int[][] nodes = new int[perLayer * this.heightLimit][4];
      int nodeY = this.basePos[1] + this.heightLimit - this.leafDistanceLimit;
      int count = 1;
      int trunkTop = this.basePos[1] + this.height;
      int layer = nodeY - this.basePos[1];
      nodes[0][0] = this.basePos[0];
      nodes[0][1] = nodeY;
      nodes[0][2] = this.basePos[2];
      nodes[0][3] = trunkTop;
      --nodeY;

      while (layer >= 0) {
         float size = this.layerSize(layer);
         if (size >= 0.0F) {
            for (int i = 0; i < perLayer; ++i) {
               double distance = this.scaleWidth * (double)size * ((double)this.random.nextFloat() + 0.328D);
               double angle = (double)this.random.nextFloat() * 2.0D * Math.PI;
               int nodeX = MathHelper.floor(distance * Math.sin(angle) + (double)this.basePos[0] + 0.5D);
               int nodeZ = MathHelper.floor(distance * Math.cos(angle) + (double)this.basePos[2] + 0.5D);
               int[] node = new int[]{nodeX, nodeY, nodeZ};
               int[] nodeTop = new int[]{nodeX, nodeY + this.leafDistanceLimit, nodeZ};
               if (this.checkBlockLine(node, nodeTop) == -1) {
                  int[] branchBase = new int[]{this.basePos[0], this.basePos[1], this.basePos[2]};
                  double horizontal = Math.sqrt(Math.pow((double)Math.abs(this.basePos[0] - node[0]), 2.0D) + Math.pow((double)Math.abs(this.basePos[2] - node[2]), 2.0D));
                  double drop = horizontal * this.branchSlope;
                  if ((double)node[1] - drop > (double)trunkTop) {
                     branchBase[1] = trunkTop;
                  } else {
                     branchBase[1] = (int)((double)node[1] - drop);
                  }

                  if (this.checkBlockLine(branchBase, node) == -1) {
                     nodes[count][0] = nodeX;
                     nodes[count][1] = nodeY;
                     nodes[count][2] = nodeZ;
                     nodes[count][3] = branchBase[1];
                     ++count;
                  }
               }
            }
         }

         --nodeY;
         --layer;
      }

      this.leafNodes = new int[count][4];
      System.arraycopy(nodes, 0, this.leafNodes, 0, count);
   }

   /**
    * Fills a disc of the given radius across the two axes other than axis, only into air and
    * leaves.
    */
   private void placeDisc(int x, int y, int z, float radius, byte axis, Block block) {
      int extent = (int)((double)radius + 0.618D);
      byte first = otherAxes[axis];
      byte second = otherAxes[axis + 3];
      int[] center = new int[]{x, y, z};
      int[] pos = new int[]{0, 0, 0};
      pos[axis] = center[axis];

      for (int a = -extent; a <= extent; ++a) {
         pos[first] = center[first] + a;

         for (int b = -extent; b <= extent; ++b) {
            double distance = Math.pow((double)Math.abs(a) + 0.5D, 2.0D) + Math.pow((double)Math.abs(b) + 0.5D, 2.0D);
            if (distance <= (double)(radius * radius)) {
               pos[second] = center[second] + b;
               Block current = this.world.getBlockState(pos[0], pos[1], pos[2]);
               if (current.mapColor == Block2.air || current.mapColor == Block2.leaves) {
                  this.setBlock(this.world, pos[0], pos[1], pos[2], block, 0);
               }
            }
         }
      }

   }

   /**
    * The crown radius at a layer, or a negative value below the crown.
    */
   private float layerSize(int layer) {
      if ((double)layer < (double)((float)this.heightLimit) * 0.3D) {
         return -1.618F;
      } else {
         float half = (float)this.heightLimit / 2.0F;
         float fromMiddle = (float)this.heightLimit / 2.0F - (float)layer;
         float size;
         if (fromMiddle == 0.0F) {
            size = half;
         } else if (Math.abs(fromMiddle) >= half) {
            size = 0.0F;
         } else {
            size = (float)Math.sqrt(Math.pow((double)Math.abs(half), 2.0D) - Math.pow((double)Math.abs(fromMiddle), 2.0D));
         }

         return size * 0.5F;
      }
   }

   /**
    * Leaf cluster radius by height in the cluster: 2 at the bottom and top, 3 between.
    */
   private float leafSize(int level) {
      return level >= 0 && level < this.leafDistanceLimit ? (level != 0 && level != this.leafDistanceLimit - 1 ? 3.0F : 2.0F) : -1.0F;
   }

   private void generateLeafNode(int x, int y, int z) {
      for (int level = y; level < y + this.leafDistanceLimit; ++level) {
         this.placeDisc(x, level, z, this.leafSize(level - y), (byte)1, Blocks.leaves);
      }

   }

   /**
    * Places a line of logs, turned along the axis they run on.
    */
   private void placeLine(int[] from, int[] to, Block block) {
      int[] delta = new int[]{0, 0, 0};
      byte major = 0;

      for (byte axis = 0; axis < 3; ++axis) {
         delta[axis] = to[axis] - from[axis];
         if (Math.abs(delta[axis]) > Math.abs(delta[major])) {
            major = axis;
         }
      }

      if (delta[major] != 0) {
         byte first = otherAxes[major];
         byte second = otherAxes[major + 3];
         byte step = (byte)(delta[major] > 0 ? 1 : -1);
         double firstSlope = (double)delta[first] / (double)delta[major];
         double secondSlope = (double)delta[second] / (double)delta[major];
         int[] pos = new int[]{0, 0, 0};

         for (int i = 0; i != delta[major] + step; i += step) {
            pos[major] = MathHelper.floor((double)(from[major] + i) + 0.5D);
            pos[first] = MathHelper.floor((double)from[first] + (double)i * firstSlope + 0.5D);
            pos[second] = MathHelper.floor((double)from[second] + (double)i * secondSlope + 0.5D);
            int meta = 0;
            int dx = Math.abs(pos[0] - from[0]);
            int dz = Math.abs(pos[2] - from[2]);
            int horizontal = Math.max(dx, dz);
            if (horizontal > 0) {
               if (dx == horizontal) {
                  meta = 4;
               } else if (dz == horizontal) {
                  meta = 8;
               }
            }

            this.setBlock(this.world, pos[0], pos[1], pos[2], block, meta);
         }
      }

   }

   private void generateLeaves() {
      for (int i = 0; i < this.leafNodes.length; ++i) {
         this.generateLeafNode(this.leafNodes[i][0], this.leafNodes[i][1], this.leafNodes[i][2]);
      }

   }

   private boolean leafNodeNeedsBase(int height) {
      return (double)height >= (double)this.heightLimit * 0.2D;
   }

   private void generateTrunk() {
      int[] from = new int[]{this.basePos[0], this.basePos[1], this.basePos[2]};
      int[] to = new int[]{this.basePos[0], this.basePos[1] + this.height, this.basePos[2]};
      this.placeLine(from, to, Blocks.log);
      if (this.trunkSize == 2) {
         ++from[0];
         ++to[0];
         this.placeLine(from, to, Blocks.log);
         ++from[2];
         ++to[2];
         this.placeLine(from, to, Blocks.log);
         --from[0];
         --to[0];
         this.placeLine(from, to, Blocks.log);
      }

   }

   private void generateLeafNodeBases() {
      int[] base = new int[]{this.basePos[0], this.basePos[1], this.basePos[2]};

      for (int i = 0; i < this.leafNodes.length; ++i) {
         int[] node = this.leafNodes[i];
         int[] nodePos = new int[]{node[0], node[1], node[2]};
         base[1] = node[3];
         if (this.leafNodeNeedsBase(base[1] - this.basePos[1])) {
            this.placeLine(base, nodePos, Blocks.log);
         }
      }

   }

   /**
    * Returns -1 if the line is clear, or the distance to the first block in the way.
    */
   private int checkBlockLine(int[] from, int[] to) {
      int[] delta = new int[]{0, 0, 0};
      byte major = 0;

      for (byte axis = 0; axis < 3; ++axis) {
         delta[axis] = to[axis] - from[axis];
         if (Math.abs(delta[axis]) > Math.abs(delta[major])) {
            major = axis;
         }
      }

      if (delta[major] == 0) {
         return -1;
      } else {
         byte first = otherAxes[major];
         byte second = otherAxes[major + 3];
         byte step = (byte)(delta[major] > 0 ? 1 : -1);
         double firstSlope = (double)delta[first] / (double)delta[major];
         double secondSlope = (double)delta[second] / (double)delta[major];
         int[] pos = new int[]{0, 0, 0};
         int end = delta[major] + step;
         int i;

         for (i = 0; i != end; i += step) {
            pos[major] = from[major] + i;
            pos[first] = MathHelper.floor((double)from[first] + (double)i * firstSlope);
            pos[second] = MathHelper.floor((double)from[second] + (double)i * secondSlope);
            if (!isReplaceableBlock(this.world.getBlockState(pos[0], pos[1], pos[2]))) {
               break;
            }
         }

         return i == end ? -1 : Math.abs(i);
      }
   }

   /**
    * Needs grass, dirt or farmland below; an obstruction lowers the tree, and below 6 refuses it.
    */
   private boolean validTreeLocation() {
      int[] bottom = new int[]{this.basePos[0], this.basePos[1], this.basePos[2]};
      int[] top = new int[]{this.basePos[0], this.basePos[1] + this.heightLimit - 1, this.basePos[2]};
      Block ground = this.world.getBlockState(this.basePos[0], this.basePos[1] - 1, this.basePos[2]);
      if (ground != Blocks.grass && ground != Blocks.dirt && ground != Blocks.farmland) {
         return false;
      } else {
         int clear = this.checkBlockLine(bottom, top);
         if (clear == -1) {
            return true;
         } else if (clear < 6) {
            return false;
         } else {
            this.heightLimit = clear;
            return true;
         }
      }
   }

   @Override
   public void setScale(double heightScale, double widthScale, double leafScale) {
      this.heightLimitLimit = (int)(heightScale * 12.0D);
      if (heightScale > 0.5D) {
         this.leafDistanceLimit = 5;
      }

      this.scaleWidth = widthScale;
      this.leafDensity = leafScale;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      this.world = world;
      this.random.setSeed(random.nextLong());
      this.basePos[0] = x;
      this.basePos[1] = y;
      this.basePos[2] = z;
      // The height is drawn only while none is kept from an earlier call.
      if (this.heightLimit == 0) {
         this.heightLimit = 5 + this.random.nextInt(this.heightLimitLimit);
      }

      if (!this.validTreeLocation()) {
         return false;
      } else {
         this.generateLeafNodeList();
         this.generateLeaves();
         this.generateTrunk();
         this.generateLeafNodeBases();
         return true;
      }
   }
}
