/*
 * Checks the block at a position against a named block type, an optional metadata value and, for
 * blocks with a tile entity, an optional NBT compound. It sends a success message naming the
 * coordinates, or throws a CommandException at the first mismatch. execute resolves the
 * coordinates against the sender's position, checks the block name and that the position is
 * loaded, parses any NBT, and then compares the type, the metadata and the tile entity data in
 * that order. statesEqual does the recursive NBT comparison.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SetBlockCommand extends 
AbstractArgumentParser {
  @Override
  public final String getUsage() {
    return StringTable.values[716];
  }

  @Override
  public final String getCommandName() {
    return StringTable.values[717];
  }

  @Override
  public final int permissionLevel() {
    return 2;
  }

  @Override
  public final List getTabCompletions(String[] args) {
    // Completion is offered only for the fourth argument, the block name, from the registry keys;
    // every other position gets null.
    return args.length == 4 ? 
    completeIterable(args,Block.registry.getKeys()):null;
  }

  // A missing expected value matches anything; compounds only compare the expected keys.
  private boolean statesEqual(Tag2 expected,Tag2 actual) {
    if(expected == actual) {
      return true;
    }
    if(expected == null) {
      return true;
    }
    if(actual == null) {
      return false;
    }
    // Tags of different classes never match, so an expected int tag fails against an actual string
    // tag.
    if(!expected.getClass().equals(actual.getClass())) {
      return false;
    }
    if(expected instanceof NbtCompound) {
      NbtCompound parsedResult = (NbtCompound)expected;
      NbtCompound parsedResult2 = (NbtCompound)actual;
      String key;
      // Only the expected compound's keys are walked, so extra keys in the actual data do not
      // cause a mismatch.
      for(Iterator iterator = parsedResult.keySet().iterator();
      iterator.hasNext();) {
        if(!statesEqual(parsedResult.getTag(key = 
        (String)iterator.next()),parsedResult2.getTag(key))) {
          return false;
        }
      }
      return true;
    }
    // Non-compound tags fall back to their own equals.
    return expected.equals(actual);
  }

  @Override
  public final void execute(CommandSender sender,String[] args) {
    // With fewer than four arguments, control goes straight to the usage exception at the end.
    if(args.length >= 4) {
      int x = sender.getPosition().x;
      int y = sender.getPosition().y;
      int z = sender.getPosition().z;
      // Each coordinate argument is resolved with the sender's coordinate as its base and then
      // floored to an int, so 3.7 gives 3 and -0.5 gives -1.
      x = MathHelper.floorToInt(resolveDouble(sender,x,args[0]));
      y = MathHelper.floorToInt(resolveDouble(sender,y,args[1]));
      z = MathHelper.floorToInt(resolveDouble(sender,z,args[2]));
      Block type = Block.getBlockByName(args[3]);
      if(type == null) {
        throw new FormattedException2(StringTable.values[718],args[3]);
      }
      // A value of -1 turns off the metadata check, whether it is the default or given explicitly,
      // since the accepted range is -1 to 15.
      int y2 = -1;
      if(args.length >= 5) {
        y2 = resolveIntInRange(sender,args[4],-1,15);
      }
      World world = sender.getWorld();
      // An unloaded position is rejected before any block is read.
      if(!world.isPositionLoaded(x,y,z)) {
        throw new CommandException(StringTable.values[719]);
      }
      NbtCompound parsedResult = new NbtCompound();
      boolean flag = false;
      // Extra arguments are ignored unless the named block has a tile entity.
      if(args.length >= 6 && type.hasTileEntity) {
        // The arguments from index 5 onward are taken as the NBT text.
        String nbtText = parseArgsOptional(
        sender,args,5,false).getText();
        try {
          Tag2 parsedResult2;
          // A parse result that is not a compound is rejected, and a parse error is rethrown with
          // the parser's message.
          if(!((parsedResult2 = ConfigParser.parse(nbtText)) instanceof 
          NbtCompound)) {
            throw new CommandException(StringTable.values[720],StringTable.values[721]);
          }
          parsedResult = (NbtCompound)parsedResult2;
          flag = true;
        } catch(ParseException2 parseException) {
          throw new CommandException(StringTable.values[720],
          parseException.getMessage());
        }
      }
      Block type2;
      // The type is checked first, so metadata and NBT mismatches are only reported for a block of
      // the right type.
      if((type2 = world.getBlockState(x,y,z)) != type) {
        throw new CommandException(StringTable.values[722],x,y,z,
        type2.getLocalizedName(),type.getLocalizedName());
      }
      int y3;
      // The short-circuit means the metadata is read only when a check was requested.
      if(y2 >= 0 && (y3 = world.getBlockMetadata(x,y,z)) != y2) {
        throw new CommandException(StringTable.values[723],x,y,z,y3,y2);
      }
      if(flag) {
        BlockEntity entity;
        if((entity = world.getTileEntity(x,y,z)) == null) {
          throw new CommandException(StringTable.values[724],x,y,z);
        }
        // The tile entity's current state is written into a fresh compound, and the expected
        // compound must match it key by key.
        NbtCompound parsedResult3 = new NbtCompound();
        entity.writeToNbt(parsedResult3);
        if(!statesEqual(parsedResult,parsedResult3)) {
          throw new CommandException(StringTable.values[725],x,y,z);
        }
      }
      sender.sendMessage(new FormattedText2(
      StringTable.values[726],
      x,
      y,
      z));
      return;
    }
    throw new CommandException2(StringTable.values[717]);
  }
}
