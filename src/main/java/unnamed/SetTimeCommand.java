/*
 * Command bound to the launcher's game module that steps the world time back by the module's
 * interval. When the title setting matches a fixed string and a world is loaded, it stores the
 * reduced value back into the time setting, applies it to the world and posts a message. A
 * non-matching title posts a prefixed message instead. A matching title with no world does
 * nothing.
 */
package unnamed;

public final class SetTimeCommand extends BoundingBox2
{

    public SetTimeCommand()
    {
        super(Launcher.getInstance().modules.game, ModeStrings.strings[796]);
    }

    @Override
    public final void execute()
    {
        // Time setting parsed as an int, minus the interval; for example 6000 − 1000 = 5000. Text
        // that is not an integer throws NumberFormatException here.
        long time = (Integer.parseInt(((TimedScheduleModule)options).timeSetting.content.toString()) - ((TimedScheduleModule)options).intervalSetting.getInt());
        StyleNode currentNode =  ((TimedScheduleModule)options).titleSetting;
        if (!((String)currentNode.content).equalsIgnoreCase(StringTable2.strings[413]))
        {
            HandlerRegistry.apply(new NamedNode((new StringBuilder()).append(ChatFormat.PREFIX).append(StringPool.strings[403]).toString()));
        }
        else if (GameClient.getInstance().currentWorld != null)
        {
            // Lower bound: with the setting at −22000 and an interval of 1000 the result is
            // −23000, so it returns and neither the setting nor the world changes.
            if (time < -22880L)
            {
                return;
            }
            StyleNode setTime = ((TimedScheduleModule)options).timeSetting;
            StyleNode newTime = ((TimedScheduleModule)options).timeSetting;
            Integer currentTime = Integer.parseInt(newTime.content.toString());
            Integer timeInterval = ((TimedScheduleModule)options).intervalSetting.getInt();
            // Writing the reduced value back makes each execution step the setting down by one
            // more interval.
            setTime.setValue(currentTime - timeInterval,true);
            GameClient.getInstance().currentWorld.setWorldTime(time);
            // The interval shown is read through the launcher's game module.
            HandlerRegistry.apply(new NamedNode(ModeStrings.strings[797]+Launcher.getInstance().modules.game.intervalSetting.getInt()+StringTable2.strings[118]));
        }
    }

    private PingHandler timeValue;
    private RecordItem blockRegistry;
    private FieldAccessor2 fieldAccessor;
}
