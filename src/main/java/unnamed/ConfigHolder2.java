package unnamed;

/**
 * The base of ConsoleStreams and ItemStack, which only declare state, and the type of the unused
 * field ColorTint.tintTarget; nothing calls it, so it has no members.
 */
public class ConfigHolder2 {
}
