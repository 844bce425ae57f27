package unnamed;

import java.util.List;

/**
 * Applies, removes or clears effects on a player.
 */
public final class EffectCommand extends AbstractArgumentParser
{
    private MatchFilter matchFilter;
    private LoggerProvider loggerFactory;
    private BlobFeature blobFeature;
    private Widget widget;
    private EntityRecord2 entityRecord;

    @Override
    public final List getTabCompletions(String[] args)
    {
        // Names are offered only for the first argument. Other positions return null.
        return args.length == 1 ? completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames()) : null;
    }

    /**
     * Return whether the specified command parameter index is a username parameter.
     */
    @Override
    public final boolean checkPermission(String[] args, int index)
    {
        return index == 0;
    }

    @Override
    public final void execute(CommandSender sender, String args[])
    {
        // Needs the player and at least one more argument.
        if (args.length < 2)
        {
            throw new CommandException2(StringTable5.stringTable[703]);
        }

        ServerPlayer player = resolveObject(sender, args[0]);

        if (args[1].equals(LocalizedStrings.stringTable[1018]))
        {
            // Fails rather than report success when there is nothing to clear.
            if (player.getActiveEffects().isEmpty())
            {
                throw new CommandException(StringTable5.stringTable[704], new Object[] {player.getName()});
            }
            else
            {
                for (Object effect : new java.util.ArrayList(player.getActiveEffects()))
                {
                    player.removeEffect(((ItemSlot)effect).id);
                }

                sendMessage(sender, this, StringTable5.stringTable[705], new Object[] {player.getName()});
            }
        }
        else
        {
            int potionId = resolveInt(sender, args[1], 1);
            int duration = 600;
            int seconds = 30;
            int amplifier = 0;

            // Rejects ids outside the registry and empty slots.
            if (potionId < 0 || potionId >= Potion.potionRegistry.length || Potion.potionRegistry[potionId] == null)
            {
                throw new FormattedException2(StringTable5.stringTable[706], new Object[] {Integer.valueOf(potionId)});
            }

            // Non-instant durations are seconds times 20, so the default 30 gives 600. Instant
            // effects take the value unconverted, or 1 when it is omitted.
            if (args.length >= 3)
            {
                // The upper bound keeps seconds * 20 at most 20,000,000, within int range.
                seconds = resolveIntInRange(sender, args[2], 0, 1000000);

                if (Potion.potionRegistry[potionId].isInstant())
                {
                    duration = seconds;
                }
                else
                {
                    duration = seconds * 20;
                }
            }
            else if (Potion.potionRegistry[potionId].isInstant())
            {
                duration = 1;
            }

            if (args.length >= 4)
            {
                amplifier = resolveIntInRange(sender, args[3], 0, 255);
            }

            // An explicit 0 removes the effect and fails if the player lacks it.
            if (seconds == 0)
            {
                if (!player.hasEffect(Potion.potionRegistry[potionId]))
                {
                    throw new CommandException(StringTable5.stringTable[707], new Object[] {new FormattedText2(Potion.potionRegistry[potionId].tag_PotionsSpeed), player.getName()});
                }

                player.removeEffect(potionId);
                sendMessage(sender, this, StringTable5.stringTable[708], new Object[] {new FormattedText2(Potion.potionRegistry[potionId].tag_PotionsSpeed), player.getName()});
            }
            else
            {
                ItemSlot effect = new ItemSlot(potionId, duration, amplifier);
                player.addEffect(effect);
                sendMessage(sender, this, StringTable5.stringTable[709], new Object[] {new FormattedText2(effect.getName()), Integer.valueOf(potionId), Integer.valueOf(amplifier), player.getName(), Integer.valueOf(seconds)});
            }
        }
    }


    @Override
    public final int permissionLevel()
    {
        return 2;
    }

    /**
     * Returns the name of the command
     */
    @Override
    public final String getCommandName()
    {
        return StringTable5.stringTable[703];
    }

    /**
     * Returns the usage string for this command.
     */
    @Override
    public final String getUsage()
    {
        return StringTable5.stringTable[702];
    }
}
