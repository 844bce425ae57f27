/*
 * Holds instance references plus static logging settings; its static initializer reads
 * LogSettings.provider and requests a named logger, keeping neither.
 */
package unnamed;

import java.util.logging.Logger;

public final class StorageHelper {
   private static String tempDirProperty = "java.io.tmpdir";
   private SessionData session;
   private EndermanEntity hostileMob;
   private static LogSettings logSettings;
   private ModelPart2 modelPart;
   private static Logger logger;
   private static String separator = "/";
   private VarIntFrameDecoder packDecoder;

   static {
      LogSettings settings = LogSettings.provider;
      Logger.getLogger(CommonStrings.literals[614]);
   }
}
