/*
 * Holds state for a clock display: time and date text, a current date, a frame counter, the last
 * tick, formatters and a time source, plus a time zone shared by every instance.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class ClockFace extends ItemStack2 {
   private static int titleLines = 2;
   private int frameCount;
   private String timeText;
   private long lastTick;
   private static int minLines = 1;
   private static int noSelection = -1;
   private static int timeoutSeconds = 5;
   private static int retryCount = 3;
   private Date currentDate;
   private PacketDecoder timeSource;
   private static int modeNone = 0;
   private static int padding = 4;
   /**
    * The zone is looked up once when the class loads; TimeZone.getTimeZone falls back to GMT for
    * an ID it does not recognize.
    */
   private static TimeZone zone = TimeZone.getTimeZone(ApiStrings.strings[778]);
   private String dateText;
   private DateCalendar dateFormatter;
   private SimpleDateFormat sdf;

}
