/*
 * Builds a randomly sized room piece for a cave-like structure and carves it into the world.
 * addChildren attaches neighbouring pieces through CavePieces.createNextPiece along all four
 * walls. For each child it creates, it records a thin doorway box in components. generate then
 * clears a floor band, opens those doorways and hollows out a dome. writeToNbt and readFromNbt
 * persist only the doorway boxes, so components must be filled by addChildren or readFromNbt
 * before generate runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CaveStructure extends StructurePiece {
   /**
    * Doorway boxes, one per attached child, each sitting inside a wall of this room; generate
    * reads them and clears their top three layers.
    */
   private List components = new LinkedList();
   private PieceBounds bounds;
   private PieceLink link;

   public CaveStructure(int type, Random random, int x, int z) {
      super(type);
      // Floor sits at y 50 and the top at 54 to 59; x and z each span 8 to 13 blocks inclusive, so
      // all three nextInt results of 0 give an 8x5x8 room.
      this.boundingBox = new BlockBox(x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6));
   }

   /**
    * Leaves components empty until readFromNbt fills them.
    */
   public CaveStructure() {
   }

   @Override
   public final void writeToNbt(NbtCompound n) {
      NbtList list = new NbtList();

      for(BlockBox box : (List<BlockBox>)this.components) {
         list.add(box.toData());
      }

      n.setTag(FallbackStrings.stringTable[775], list);
   }

   @Override
   public final void readFromNbt(NbtCompound n) {
      NbtList list = n.getList(FallbackStrings.stringTable[775], 11);

      // Appends to components without clearing it, so reading into a piece that already holds
      // boxes keeps the old ones.
      for(int index = 0; index < list.size(); ++index) {
         Tag2 element;
         // entries that are not int arrays (type 11) become empty boxes
         this.components.add(new BlockBox(index >= 0 && index < list.tags.size()
               ? (element = (Tag2)list.tags.get(index)).getType() == 11 ? ((IntArrayTag2)element).values : new int[0]
               : new int[0]));
      }
   }

   @Override
   public final boolean generate(World w, Random r, BlockBox structureBoundingBox) {
      // Places nothing and reports failure whenever isTouchingSolid returns true for the clipping
      // box.
      if(this.isTouchingSolid(w, structureBoundingBox)) {
         return false;
      } else {
         int minHeight;
         int max;
         int minZ;
         int startZ;
         int endZ;
         // Floor layer at minY over the whole footprint.
         this.fillHollowBox(w, structureBoundingBox, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.maxX, this.boundingBox.minY, this.boundingBox.maxZ, Blocks.dirt, Blocks.air, true);
         minHeight               = this.boundingBox.minX;
         int iterator             = this.boundingBox.minY + 1;
         startZ          = this.boundingBox.minZ;
         minZ           = this.boundingBox.maxX;
         // Clears the band from minY+1 up to minY+3, capped at maxY; for the smallest room (minY
         // 50, maxY 54) that is y 51 to 53.
         max = Math.min(this.boundingBox.minY + 3, this.boundingBox.maxY);
         endZ          = this.boundingBox.maxZ;
         this.fillHollowBox(w, structureBoundingBox, minHeight, iterator, startZ, minZ, max, endZ, Blocks.air, Blocks.air, false);
         Iterator componentIterator = this.components.iterator();

         while(componentIterator.hasNext()) {
            BlockBox componentBox = (BlockBox)componentIterator.next();
            // Opens each doorway where a child piece joins the room.
            this.fillHollowBox(w, structureBoundingBox, componentBox.minX, componentBox.maxY - 2, componentBox.minZ, componentBox.maxX, componentBox.maxY, componentBox.maxZ, Blocks.air, Blocks.air, false);
         }

         // The dome starts at minY+4, just above the cleared band.
         int ellipseMinY = this.boundingBox.minY + 4;
         float width = this.boundingBox.maxX - this.boundingBox.minX + 1;
         float height = this.boundingBox.maxY - ellipseMinY + 1;
         float depth = this.boundingBox.maxZ - this.boundingBox.minZ + 1;
         float centerX = this.boundingBox.minX + width / 2.0F;
         float centerZ = this.boundingBox.minZ + depth / 2.0F;

         // carve an ellipsoid of air into the upper part of the room
         for(int y = ellipseMinY; y <= this.boundingBox.maxY; ++y) {
            // dy runs from 0 at the dome's base towards 1 at the top and is never negative, so
            // only the upper half of the ellipsoid is carved; with height 6, the layer three above
            // the base gives 0.5.
            float dy = (float)(y - ellipseMinY) / height;

            for(int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
               // dx runs from -1 to just under 1 across the width; with minX 0 and width 8 the
               // centre is 4, so x 0 gives -1 and x 7 gives 0.75.
               float dx = ((float)x - centerX) / (width * 0.5F);

               for(int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
                  float dz = ((float)z - centerZ) / (depth * 0.5F);
                  // The bound 1.05 is slightly above the unit ellipsoid, so a few more blocks at
                  // the rim are cleared.
                  if(dx * dx + dy * dy + dz * dz <= 1.05F) {
                     this.placeBlockAt(w, Blocks.air, 0, x, y, z, structureBoundingBox);
                  }
               }
            }
         }

         return true;
      }
   }

   @Override
   public final void addChildren(StructurePiece structurePiece, List list, Random random) {
      int type = this.componentType;
      // Bound for the random exit height, getYSize() - 4, raised to 1 so nextInt always gets a
      // positive argument.
      int minHeight = this.boundingBox.getYSize() - 3 - 1;
      if(minHeight <= 0) {
         minHeight = 1;
      }

      StructurePiece child;
      BlockBox childBox = null;
      // randomly spaced exits along each of the four walls
      for(int offset = 0; offset < this.boundingBox.getXSize(); offset += 4) {
         // Each step adds a random jump on top of the loop's +4, and an exit needs 3 blocks of
         // wall; with xSize 8 and a jump of 5, offset 5 passes (5+3 is not above 8), then offset 9
         // ends the loop.
         offset += random.nextInt(this.boundingBox.getXSize());
         if(offset + 3 > this.boundingBox.getXSize()) {
            break;
         }

         // Requests a child just outside the minZ wall with direction argument 2, at a random
         // height from minY+1 upward.
         child = CavePieces.createNextPiece(structurePiece, list, random, this.boundingBox.minX + offset, this.boundingBox.minY + random.nextInt(minHeight) + 1, this.boundingBox.minZ - 1, 2, type);
         if(child != null) {
            childBox = child.boundingBox;
            // Records a two-block-deep doorway (minZ to minZ+1) that matches the child's x and y
            // extent.
            this.components.add(new BlockBox(childBox.minX, childBox.minY, this.boundingBox.minZ, childBox.maxX, childBox.maxY, this.boundingBox.minZ + 1));
         }
      }

      for(int offset = 0; offset < this.boundingBox.getXSize(); offset += 4) {
         offset += random.nextInt(this.boundingBox.getXSize());
         if(offset + 3 > this.boundingBox.getXSize()) {
            break;
         }

         // Same pattern for the maxZ wall, with direction argument 0.
         child = CavePieces.createNextPiece(structurePiece, list, random, this.boundingBox.minX + offset, this.boundingBox.minY + random.nextInt(minHeight) + 1, this.boundingBox.maxZ + 1, 0, type);
         if(child != null) {
            childBox = child.boundingBox;
            this.components.add(new BlockBox(childBox.minX, childBox.minY, this.boundingBox.maxZ - 1, childBox.maxX, childBox.maxY, this.boundingBox.maxZ));
         }
      }

      for(int offset = 0; offset < this.boundingBox.getZSize(); offset += 4) {
         offset += random.nextInt(this.boundingBox.getZSize());
         if(offset + 3 > this.boundingBox.getZSize()) {
            break;
         }

         // Same pattern along z for the minX wall, with direction argument 1.
         child = CavePieces.createNextPiece(structurePiece, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + random.nextInt(minHeight) + 1, this.boundingBox.minZ + offset, 1, type);
         if(child != null) {
            childBox = child.boundingBox;
            this.components.add(new BlockBox(this.boundingBox.minX, childBox.minY, childBox.minZ, this.boundingBox.minX + 1, childBox.maxY, childBox.maxZ));
         }
      }

      for(int offset = 0; offset < this.boundingBox.getZSize(); offset += 4) {
         offset += random.nextInt(this.boundingBox.getZSize());
         if(offset + 3 > this.boundingBox.getZSize()) {
            break;
         }

         // Same pattern for the maxX wall, with direction argument 3.
         child = CavePieces.createNextPiece(structurePiece, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + random.nextInt(minHeight) + 1, this.boundingBox.minZ + offset, 3, type);
         if(child != null) {
            childBox = child.boundingBox;
            this.components.add(new BlockBox(this.boundingBox.maxX - 1, childBox.minY, childBox.minZ, this.boundingBox.maxX, childBox.maxY, childBox.maxZ));
         }
      }

   }
}
