/*
 * Handles a command that builds an item stack from its arguments and drops it at a resolved
 * player, then reports the stack, count and player name to the sender. execute reads arguments in
 * a fixed order: player, item, an optional count (default 1), an optional integer passed as the
 * stack's third constructor argument (default 0), and optional tag text from the fifth argument
 * on. Tab completion offers online player names for the first argument and item registry keys for
 * the second.
 */
package unnamed;

import java.util.List;

/** Spawns an item entity in the world with the given item/quantity at the
 *  specified player's location.
 *  
 */
public final class ArgsCommand extends AbstractArgumentParser
{
public @Override final String getUsage()
{
return StringTable5.stringTable[749];
}

public ArgsCommand()
{
}

private EmptySlotPredicate context4;

public @Override final boolean checkPermission(final String[] args, final int i)
{
// Only index 0, the argument execute resolves as a player, returns true.
if(i == 0)
{
return true;
}
return false;
}
private SessionData store;
private FireworkChargeItem target;
private WindowCloser sender;
public @Override final int permissionLevel()
{
return 2;
}
public @Override final void execute(final CommandSender icommandsender, final String[] astring)
{
// Player and item are both required, so fewer than two arguments throws before anything is
// resolved.
if(astring.length < 2)
{
throw new CommandException2(StringTable5.stringTable[750]);
}
final ServerPlayer entityplayermp = resolveObject(icommandsender, astring[0] );

final Actor actor = resolveItem(icommandsender, astring[1]);
int i = 1;

if(astring.length >= 3)
{
// The count is checked against 1 to 64; with two arguments it stays 1.
i = resolveIntInRange(icommandsender, astring[2], 1, 64);
}

int j = 0;

if(astring.length >= 4)
{
j = parseInt(astring[3] );
}
final ItemStack2 itemstack = new ItemStack2(actor, i, j);
if(astring.length >= 5)
{
// Text is built from the arguments starting at index 4.
final String text = AbstractArgumentParser.parseArgsOptional(icommandsender, astring, 4, false).getText();
try
{
final Tag2 nbtbase = ConfigParser.parse(text);
// A parsed tag that is not a compound is reported to the sender, and no item is dropped.
if(!(nbtbase instanceof NbtCompound) )
{
sendMessage(icommandsender, this, StringTable5.stringTable[751], new Object[] {StringTable2.strings[721]});
return ;
}
final NbtCompound nbttagcompound = (NbtCompound)nbtbase;
itemstack.tag = nbttagcompound;
}
catch(final ParseException2 nbtexception)
{
// A parse failure is reported with the exception's message, and the method returns without
// dropping anything.
sendMessage(icommandsender, this, StringTable5.stringTable[751], new Object[] {nbtexception.getMessage()});
return ;
}
}
final ItemEntity entityitem = entityplayermp.dropItem(itemstack);
						 // The pickup delay is cleared and the player's name recorded as owner on
						 // the dropped entity.
						 entityitem.pickupDelay = 0;
entityitem.ownerName = entityplayermp.getName();
sendMessage(icommandsender, this, StringTable5.stringTable[752], new Object[] {itemstack.getDisplayComponent(), Integer.valueOf(i), entityplayermp.getName()} );
}
    public @Override final String getCommandName()
{
return StringTable5.stringTable[750];
}

public @Override final List getTabCompletions(final String[] strings)
{
if(strings.length == 1)
{
final ClientCacheWorker networkhandler;
return completeIterable(strings, (networkhandler = ClientCacheWorker.getInstance() ).profileCache.getOnlinePlayerNames() );
}
else if(strings.length == 2)
{
return completeIterable(strings, Actor.itemRegistry.getKeys() );
}
// Argument positions past the second get null.
return null;
}
}
