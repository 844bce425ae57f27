package unnamed;

/**
 * The one key OrdinalSwitchMap4 numbers for a switch; nothing else names it.
 */
public enum SwitchKey {
   CASE_ONE;
}
