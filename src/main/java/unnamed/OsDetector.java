/*
 * Classifies the host operating system by substring tests on a system property and returns an
 * OperatingSystem constant. The tests run in a fixed order, so when a name holds several markers
 * the earliest test wins. A name matching no marker yields UNKNOWN.
 */
package unnamed;

public final class OsDetector {
   private GlStringInfoCallable glStringInfo;
   private DiagnosticTask diagnosticTask;
   private ItemPickerContainer itemPicker;
   private EntityTracker2 entityTracker;
   private HitType hitType;

   // Matches the lower-cased OS name property against known markers.
   public static OperatingSystem getOs() {
      String osName = System.getProperty(LiteralStrings.literals[428]).toLowerCase();
      if (osName.contains(LiteralStrings.literals[594])) {
         return OperatingSystem.WINDOWS;
      } else if (osName.contains(LiteralStrings.literals[595])) {
         return OperatingSystem.OSX;
      } else if (osName.contains(ConstantStringTable.stringTable[291])) {
         return OperatingSystem.SOLARIS;
      } else if (osName.contains(ConstantStringTable.stringTable[290])) {
         return OperatingSystem.SOLARIS;
      } else if (osName.contains(ConstantStringTable.stringTable[289])) {
         return OperatingSystem.LINUX;
      } else {
         return osName.contains(ConstantStringTable.stringTable[288]) ? OperatingSystem.LINUX : OperatingSystem.UNKNOWN;
      }
   }
}
