/*
 * Command that kills whoever runs it: the sender is taken as a server player, hit with the largest
 * finite float damage from the out-of-world source, then sent a reply message.
 */
package unnamed;

public final class ItemActionBehavior extends AbstractArgumentParser {
    private MetricsReporter modelState;
    private EnchantmentHelper effects;
    private ConstructorHandle actionTarget;

    @Override
    public final String getCommandName() {
        return StringTable.strings[37];
    }

    @Override
    public final String getUsage() {
        return StringTable.strings[36];
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        ServerPlayer player;
        player = asType(sender);
        player.attackEntityFrom(DamageSource.outOfWorld, Float.MAX_VALUE);
        sender.sendMessage(new FormattedText2(StringTable.strings[38]));
    }

    @Override
    public final int permissionLevel() {
        // Level 0 is the lowest permission level this method can report.
        return 0;
    }
}
