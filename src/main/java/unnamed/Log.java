package unnamed;

/**
 * Logger3 under the name some callers use.
 */
public final class Log extends Logger3
{
}
