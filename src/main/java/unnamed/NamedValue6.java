/*
 * Holds a label and an integer order; the constructor overwrites both field defaults.
 */
package unnamed;

public final class NamedValue6
{
  public NamedValue6(String name, int value)
  {
    this.label = name;
    this.order = value;
  }

  private ConfigLoader extra;
    public String label = StringPool.strings[329];
    public int order = -10;
}
