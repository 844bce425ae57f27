package unnamed;

/**
 * The base DefaultLayout extends. Nothing calls a member of either, so it declares none.
 */
public abstract class LayoutBase {
}
