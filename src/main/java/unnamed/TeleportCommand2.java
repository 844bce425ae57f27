/*
 * Command that teleports the sending player to a named entry from the server's pending list.
 * execute joins all arguments into one name, takes the last entry whose name matches ignoring
 * case, and moves the player to that entry's X/Z column. In dimension -1 it searches up and down
 * from the entry's Y for a solid block with two passable blocks above and does nothing if none is
 * found. Elsewhere a stored Y of -1 is replaced by the terrain height. Tab completion offers
 * online player names for the first two arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TeleportCommand2
  extends AbstractArgumentParser
{
  private Sapling target;
  private NetworkHandler server;
  private TextListWidget world;
  
  public TeleportCommand2(NetworkHandler server)
  {
    this.server = server;
  }
  
  @Override
  public final String getCommandName()
  {
    return AttributeStrings.strings[302];
  }
  
  /**
   * True for blocks of ContextHolder material that are not FluidMatcher; other non-null blocks are
   * not passable.
   */
  private static boolean isPassable(World world, int x, int y, int z) {
    Block block = world.getBlockState(x, y, z);
    Block block1 = block;
    Block block2 = block;
    if (block.material == Block2.ContextHolder) {
      if (block1 instanceof FluidMatcher) {
        return false;
      }
      return true;
    }
    if (block1 == null)
      return true;
    return false;
  }
  
  /**
   * The reverse case for ContextHolder material, where only FluidMatcher counts as solid; any
   * other block counts when its material reports solid.
   */
  private static boolean isSolid(World world, int x, int y, int z) {
    Block block = world.getBlockState(x, y, z);
    Block block1 = block;
    Block block2 = block;
    if (block.material == Block2.ContextHolder) {
      return block1 instanceof FluidMatcher;
    }
    if ((block1 != null) && (block1.material.isSolid()))
      return true;
    return false;
  }
  
  @Override
  public final void execute(CommandSender sender, String[] args) {
    // An empty argument list is rejected, using the same table string that getCommandName returns
    // as the message.
    if (args.length <= 0) throw new CommandException2(AttributeStrings.strings[302]);
    ClientCacheWorker.getInstance();
    ServerPlayer player = null;
    
    if (null == null) {
      player = resolvePlayer(sender);
    }
    
    // Fails when the sender cannot be resolved to a player.
    if (player == null) { throw new FormattedException4();
    }
    String s = args[0];
    
    // Rebuilds multi-word names, so args [a, b] become a, then the table separator, then b.
    for (int i = 1; i < args.length; i++) {
      String s1 = s + LocalizedStrings.strings[123];
      s = s1 + args[i];
    }
    
    ArrayList warps = this.server.getPending();
    PathNode warp = null;
    
    Iterator iterator = warps.iterator();
    
    // The loop keeps running after a match, so with duplicate names the last matching entry wins.
    while (iterator.hasNext())
    {
      PathNode candidate;
      if ((candidate = (PathNode)iterator.next()).angle.equalsIgnoreCase(s)) {
        warp = candidate;
      }
    }
    
    // The safe-spot search is used only when the player is in dimension -1.
    int findSafeSpot = player.dimension == -1 ? 1 : 0;
    int y;
    // With no matching entry or no world, the command returns without moving anyone.
    if ((warp != null) && (player.world != null)) {
      // Coordinates pass through resolveInt as text, which bounds them to plus or minus
      // 30,000,000.
      int x = resolveInt(sender, LocalizedStrings.strings[29] + warp.getPosX(), -30000000, 30000000);
      int z = resolveInt(sender, LocalizedStrings.strings[29] + warp.getPosZ(), -30000000, 30000000);
      PathNode z1 = warp;
      y = warp.posY;
      if (findSafeSpot != 0) {
        player.world.loadChunk(x, z);
        player.world.chunkProvider.provideChunk(x, z);
        int safeY = -1;
        // search above and below for a solid block with two free blocks on top
        for (int offset = 0; offset < 127; offset++) {
          if ((y + offset < 127) && (isSolid(player.world, x, y + offset, z)) && (isPassable(player.world, x, y + offset + 1, z)) && (isPassable(player.world, x, y + offset + 2, z)))
          {
            // The player stands one block above the solid block, so the example gives 61.
            safeY = y + offset + 1;
            offset = 128;
          }
          
          if ((y - offset > 0) && (isSolid(player.world, x, y - offset, z)) && (isPassable(player.world, x, y - offset + 1, z)) && (isPassable(player.world, x, y - offset + 2, z)))
          {
            safeY = y - offset + 1;
            offset = 128;
          }
        }
        
        if (safeY == -1) {
          return;
        }
        y = safeY;
      } else {
        if (warp.posY == -1) {
          // The surface is read once the chunks around the column are loaded, so that the
          // populations reaching it (trees, snow) have run.
          for (int i = -16; i <= 16; i += 16) {
            for (int j = -16; j <= 16; j += 16) {
              player.world.loadChunk(x + i, z + j);
            }
          }
          y = player.world.getHeight(x, z);
        }
        
        // A resulting height of 0, or a stored Y of 0, loads the column's own chunk and reads the
        // height again.
        if (y == 0)
        {
          player.world.loadChunk(x, z);
          y = player.world.getHeight(x, z);
        }
      }
      
      // Adding 0.5 centres the player in the block column.
      player.setPositionAndUpdate(x + 0.5F, y, z + 0.5F);
    }
  }
  
  @Override
  public final List getTabCompletions(String[] args)
  {
    // Any other argument count returns null, offering no completions.
    if ((args.length == 1) || (args.length == 2))
    {
      ClientCacheWorker client;
      return completeIterable(args, (client = ClientCacheWorker.getInstance()).profileCache.getOnlinePlayerNames());
    }
    
    return null;
  }
  
  @Override
  public final String getUsage()
  {
    return AttributeStrings.strings[301];
  }
}
