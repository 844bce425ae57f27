package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's command manager: registers the chat commands, and is the sink their feedback goes
 * through.
 */
public class ServerCommands extends CommandRegistry implements LogSink
{
    private static Logger logger = LogManager.getLogger();

    public ServerCommands()
    {
        this.register(new ArchiveCleaner());
        this.register(new ArgsCommand());
        this.register(new ArithmeticCommand());
        this.register(new CommandHandler2());
        this.register(new CommandHandler3());
        this.register(new CommandTeleport());
        this.register(new CommandTemplate());
        this.register(new CommandWhitelistRemove());
        this.register(new CommandWrapper());
        this.register(new ConfigCommand());
        this.register(new EntityCommand());
        this.register(new GiveItemCommand());
        this.register(new GroupCommand());
        this.register(new ItemActionBehavior());
        this.register(new ItemDisplayInfo());
        this.register(new JsonSetCommand());
        this.register(new LloydRelaxation());
        this.register(new MessageCommand());
        this.register(new ModeCommand());
        this.register(new OpCommand());
        this.register(new OpCommand2());
        this.register(new OpCommand3());
        this.register(new PagedHelpCommand());
        this.register(new PlayerCommand());
        this.register(new EffectCommand());
        this.register(new PositionCommand());
        this.register(new ProfileDumpCommand());
        this.register(new ProjectileCommand());
        this.register(new ResetFlagsCommand());
        this.register(new ScoreboardCommand());
        this.register(new SessionCommand());
        this.register(new SetBlockCommand());
        this.register(new SetBlockCommand2());
        this.register(new SetValueCommand());
        this.register(new ShowCommand());
        this.register(new SingleStringArgument());
        this.register(new SkinCommandHandler());
        this.register(new TeleportCommand());
        this.register(new TeleportCommand3());
        this.register(new TimeCommand());
        this.register(new TimedSwitchCommand());
        this.register(new UserEntryCommand());
        if (BaseFactory.instance != null)
        {
            // The minimap's teleport to one of its waypoints.
            this.register(new TeleportCommand2(BaseFactory.instance.getLayoutCache()));
        }
        AbstractArgumentParser.setProvider(this);
    }

    /**
     * Tells the sender how its command went, unless bit 1 of flags is set, and writes it to the
     * server log.
     */
    @Override
    public final void log(CommandSender sender, CommandHandler handler, int flags, String message, Object... args)
    {
        FormattedText2 text = new FormattedText2(message, args);
        logger.info(sender.getName() + ": " + text.getText());

        if ((flags & 1) != 1)
        {
            sender.sendMessage(text);
        }
    }
}
