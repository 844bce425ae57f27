package unnamed;

/**
 * The common base of the appenders. The classes that extend it use none of its members, so it
 * declares none.
 */
public abstract class AppenderBase {
}
