/*
 * Final subclass of LayoutBase that adds no members.
 */
package unnamed;

public final class DefaultLayout extends LayoutBase {
}
