/*
 * An OutcomeBase subclass with two fixed labels, "OK" and "RollOver", plus private state fields.
 */
package unnamed;

public final class ToggleOutcome extends OutcomeBase {
   private static String okText = "OK";
   private static String rollOverText = "RollOver";
   private int count;
   private ToggleState state;
   private SlotActionSwitchMap timer;
   private TorchPowerNode listener;
   private ArraySwapper buffer;
}
