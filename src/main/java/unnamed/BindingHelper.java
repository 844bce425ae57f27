package unnamed;

/**
 * The scoreboard key a statistic (RegistryEntry3) makes for itself: scores kept under it count
 * that statistic, and it is registered under the statistic's name.
 */
public class BindingHelper extends NamedItem2 {
  public BindingHelper(RegistryEntry3 stat) {
    super(stat.name);
  }
}
