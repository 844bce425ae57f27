/*
 * Turns an int into text through RegistryEntry3's shared integer format.
 */
package unnamed;

public final class IntegerFormatter
  implements StringLookup
{
  @Override
  public final String lookup(int number)
  {
    return RegistryEntry3.getIntegerFormat().format(number);
  }
}
