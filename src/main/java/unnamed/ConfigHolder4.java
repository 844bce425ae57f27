/*
 * Holds an AccountSelector, a BoundsSource and one eagerly created static instance.
 */
package unnamed;

public final class ConfigHolder4 {
    private AccountSelector primary;
    private BoundsSource secondary;
    private static ConfigHolder4 instance = new ConfigHolder4();
}
