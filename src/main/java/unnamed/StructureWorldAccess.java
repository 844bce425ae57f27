package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The spiral stairs every stronghold starts from. It keeps the last piece type placed, the portal
 * room once one is placed, and the pieces still waiting to attach their own children.
 */
public final class StructureWorldAccess extends StructurePiece3 {
   public SlotLimit lastEntry;
   public LootRoomPiece owner;
   public List children = new ArrayList();

   public StructureWorldAccess() {
   }

   public StructureWorldAccess(int componentType, Random random, int x, int z) {
      super(componentType, random, x, z);
   }

   /**
    * The portal room's centre once it is placed, else the centre of the stairs.
    */
   @Override
   public BlockPos4 getCenter() {
      return this.owner != null ? this.owner.getCenter() : super.getCenter();
   }
}
