package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EntityIgniter extends Actor {
   public EntityIgniter() {
      this.behavior = Opcode.mapOpcode;
   }

   @Override
   public final boolean tryFlow( ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ ) {
      Block block = world.getBlockState( x, y, z );

      // Only blocks with map colour id 11 are acted on.
      if ( block.getMapColorId() != 11 ) {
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
    * Ignites the player's living creatures within 7 blocks on each axis, a 14-block cube.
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
            // Owner is compared by reference.
            if ( entity.alive && entity.owner == player )
            {
               if ( fireEntity == null )
               {
                  // At most one fire entity is spawned, and only once a creature matches.
                  fireEntity = FireBlockEntity.spawnAt( world, x, y, z );
               }
               entity.igniteWith( fireEntity, true );
               result = true;
            }
         }
      }
      // True only if at least one creature was ignited.
      return result;
   }
}
