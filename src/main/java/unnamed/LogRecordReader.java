/*
 * Keeps the bracketed slf5s tag strings as static fields, one each for date, priority, category,
 * thread, location, NDC and message plus start and prefix markers, alongside a shared
 * SimpleDateFormat built from a pattern in a string table.
 */
package unnamed;

import java.io.InputStream;
import java.text.SimpleDateFormat;

public final class LogRecordReader {
   private ClientConnection connection;
   private TimedBuffer buffer;
   private NumberSource numberSource;
   private InputStream input;
   private RecordSelector selector;
   private SettingsPanel2 settingsPanel;
   private ProjectileDispenseBehavior behavior;
   private LogParser parser;
   private static SimpleDateFormat dateFormat;
   private static String startKey;
   private static String prefixKey;
   private static String dateKey;
   private static String priorityKey;
   private static String categoryKey;
   private static String messageKey;
   private static String threadKey;
   private static String locationKey;
   private static String ndcKey;
   private SettingsAdapter adapter;

   static {
      priorityKey = "[slf5s.PRIORITY]";
      categoryKey = "[slf5s.CATEGORY]";
      locationKey = "[slf5s.LOCATION]";
      messageKey = "[slf5s.MESSAGE]";
      // prefixKey is the opening text that every other tag here begins with.
      prefixKey = "[slf5s.";
      dateKey = "[slf5s.DATE]";
      threadKey = "[slf5s.THREAD]";
      ndcKey = "[slf5s.NDC]";
      startKey = "[slf5s.start]";
      // SimpleDateFormat is not thread-safe, so this single static instance must not be used by
      // several threads at once.
      dateFormat = new SimpleDateFormat(LiteralStrings.literals[661]);
   }
}
