package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LeadItem extends Actor {
   public LeadItem() {
      this.behavior = Opcode.mapOpcode;
   }

   @Override
   public final boolean onUseOnBlock( ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ ) {
      Block block = world.getBlockState( x, y, z );

      // Only fences (render type 11) are acted on.
      if ( block.getRenderType() != 11 ) {
         return false;
      } else {
         if ( world.isClientSide ) {
            // On the remote side success is reported without touching entities.
            return true;
         } else {
            damageNearbyEntities(player, world, x, y, z);
            return true;
         }
      }
   }

   /**
    * Ties the creatures the player leads within 7 blocks on each axis, a 14-block cube, to a knot
    * on the fence.
    */
   public static boolean damageNearbyEntities(AbstractPlayer player, World world, int x, int y, int z) {
      FireBlockEntity fireEntity = FireBlockEntity.findAt( world, x, y, z );
      boolean result = false;
      List entities = world.getEntitiesOfType( CreatureEntity.class,
            BoundingBox.create( (double)x - 7.0D, (double)y - 7.0D, (double)z - 7.0D, (double)x + 7.0D, (double)y + 7.0D, (double)z + 7.0D ), null );
      if ( entities != null ) {
         Iterator it = entities.iterator();
         while ( it.hasNext() ) {
            CreatureEntity entity = (CreatureEntity)it.next();
            // The leash holder is compared by reference.
            if ( entity.isLeashed && entity.leashEntity == player )
            {
               if ( fireEntity == null )
               {
                  // At most one knot is spawned, and only once a creature matches.
                  fireEntity = FireBlockEntity.spawnAt( world, x, y, z );
               }
               entity.setLeashedToEntity( fireEntity, true );
               result = true;
            }
         }
      }
      // True only if at least one creature was tied.
      return result;
   }
}
