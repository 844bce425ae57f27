/*
 * Handles a command that takes one of two words. The first word sets pendingReload on the
 * ClientCacheWorker singleton and stores the current system time and tick count as baselines. The
 * second word needs the worker's profiler to be enabled. It uses those baselines to work out the
 * elapsed time and ticks, and writes a timestamped report built by the recursive dumpSection walk.
 * It then turns the profiler off and replies with the totals. Any other argument count or word
 * throws CommandException2.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ProfileDumpCommand extends AbstractArgumentParser {
   private long startTime;
   private int startTick;
   private static Logger logger = LogManager.getLogger();
   private ArithmeticCommand settings;

   @Override
   public final int permissionLevel() {
      return 3;
   }
   
   @Override
   public final void execute(CommandSender sender, String[] args) {
      if (args.length == 1) {
         if (args[0].equals(AttributeStrings.strings[572])) {
            sendMessage(sender, this, ErrorStrings.strings[521], new Object[0]);
            ClientCacheWorker worker = ClientCacheWorker.getInstance();
            worker.pendingReload = true;
            this.startTime = ClientCacheWorker.getSystemTime();
            ClientCacheWorker currentWorker = ClientCacheWorker.getInstance();
            // startTime and startTick are per-instance baselines, so the second branch measures
            // against the last run of the first branch on this same object.
            this.startTick = currentWorker.tickCount;
            return;
         }

         if (args[0].equals(ErrorStrings.strings[522])) {
            // With the profiler off, the command throws before any file is created.
            if (!ClientCacheWorker.getInstance().profiler.enabled) {
               throw new CommandException(ErrorStrings.strings[523]);
            }

            long now = ClientCacheWorker.getSystemTime();
            ClientCacheWorker worker = ClientCacheWorker.getInstance();
            int tick = worker.tickCount;
            long elapsed = now - this.startTime;
            int ticks = tick - this.startTick;
            // The file name is a fixed prefix, the current date formatted with a pattern and a
            // suffix, inside a directory that the worker resolves.
            File dumpFile = new File(ClientCacheWorker.getInstance()
            .resolveFile(ModeStrings.strings[401]),
                                  ErrorStrings.strings[525] + (new SimpleDateFormat(LocalizedStrings.strings[63]))
            .format(new Date()) + ModeStrings.strings[397]);
            // Creating the parent directories first keeps FileWriter from failing on a directory
            // that does not exist yet.
            dumpFile.getParentFile().mkdirs();

            try {
               FileWriter writer = new FileWriter(dumpFile);
               StringBuilder report = new StringBuilder();
               report.append(ErrorStrings.strings[527]);
               report.append(ErrorStrings.strings[26]);
               report.append(pickRandomTip());
               report.append(ErrorStrings.strings[24]);
               report.append(ErrorStrings.strings[528]).append(elapsed).append(ErrorStrings.strings[529])
               ;
               report.append(ErrorStrings.strings[530]).append(ticks)
               .append(ErrorStrings.strings[531]);
               report.append(ErrorStrings.strings[532])
               .append(String.format(ErrorStrings.strings[533], Float.valueOf((float)ticks / ((float)elapsed / 1000.0F))))
               .append(ErrorStrings.strings[534]).append(20)
               .append(ErrorStrings.strings[535]);
               report.append(ErrorStrings.strings[536]);
               this.dumpSection(0, LocalizedStrings.strings[53], report);
               report.append(ErrorStrings.strings[537]);
               writer.write(report.toString());
               writer.close();
            } catch (Throwable e) {
               // A write failure is only logged, so the profiler is still turned off and the user
               // still gets the reply below.
               logger.error(ErrorStrings.strings[526] + dumpFile, e);
            }

            ClientCacheWorker.getInstance().profiler.enabled = false;
            sendMessage(sender, this, ErrorStrings.strings[524],
                        new Object[]{Float.valueOf((float)elapsed / 1000.0F), Integer.valueOf(ticks)});
            return;
         }
      }

      throw new CommandException2(ErrorStrings.strings[520]);
   }
   
   @Override
   public final List getTabCompletions(String[] args) {
      // Completions are offered only for the first argument, using the two words; later arguments
      // get null.
      return args.length == 1 ?completeMatches(args, AttributeStrings.strings[572], ErrorStrings.strings[522]):null;
   }
   
   @Override
   public final String getCommandName() {
      return ErrorStrings.strings[520];
   }
   
   // Writes the entries of a timer section, recursing into each child section
   private void dumpSection(int depth, String section, StringBuilder out) {
      ClientCacheWorker worker = ClientCacheWorker.getInstance();
      List entries = worker.profiler.getTimingResults(section);
      if (entries != null) {
         // Sections with fewer than 3 entries are skipped. Indexing starts at 1, so the first
         // entry is never written; a list of 3 entries writes entries 1 and 2.
         if (entries.size() >= 3) {
            for (int index = 1; index < entries.size(); ++index) {
               LabelPoint entry = (LabelPoint)entries.get(index);
               // Each row starts with the formatted depth, followed by one indent string per
               // level.
               out.append(String.format(ErrorStrings.strings[538], Integer.valueOf(depth)));

               for (int indent = 0; indent < depth; ++indent) {
                  out.append(LocalizedStrings.strings[123]);
               }

               out.append(entry.label);
               out.append(ModeStrings.strings[418]);
               out.append(String.format(ErrorStrings.strings[533], Double.valueOf(entry.rank)));
               out.append(ErrorStrings.strings[539]);
               out.append(String.format(ErrorStrings.strings[533], Double.valueOf(entry.weight)));
               out.append(ErrorStrings.strings[540]);
               // Entries with this one label are not descended into. The others recurse with the
               // child path joined by a separator, and an exception from a child is written into
               // the report instead of stopping the dump.
               if (!entry.label.equals(LocalizedStrings.strings[119])) {
                  try {
                     this.dumpSection(depth + 1, section + LocalizedStrings.strings[118] + entry.label, out);
                  } catch (Exception e) {
                     out.append(ErrorStrings.strings[541] + e + ErrorStrings.strings[542]);
                  }
               }
            }

         }
      }
   }
   
   private static String pickRandomTip() {
      String[] tips = new String[]{ErrorStrings.strings[543], ErrorStrings.strings[544], ErrorStrings.strings[545], ErrorStrings.strings[546], ErrorStrings.strings[547], ErrorStrings.strings[548], ErrorStrings.strings[549], ErrorStrings.strings[550], ErrorStrings.strings[551], ErrorStrings.strings[552], ErrorStrings.strings[553], ErrorStrings.strings[554], ErrorStrings.strings[555], ErrorStrings.strings[556]};

      try {
         long time = System.nanoTime();
         // The remainder picks one of the 14 tips; a time of 1000000003 gives 1000000003 % 14 = 9,
         // so the tip at index 9 is used.
         return tips[(int)(time % (long)tips.length)];
      } catch (Throwable e) {
         // A negative index falls back to the default text
         return ErrorStrings.strings[65];
      }
   }
   
   @Override
   public final String getUsage() {
      return ModeStrings.strings[401];
   }
}
